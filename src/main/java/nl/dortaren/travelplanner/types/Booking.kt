package nl.dortaren.travelplanner.types

package nl.dortaren.travelplanner.mytrips.bookinglist

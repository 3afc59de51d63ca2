package nl.dortaren.travelplanner.mybookings.gtbvform.requests.places

/**
 * Simple data class to store a city and street
 */
data class Address(var city: String, var street: String)

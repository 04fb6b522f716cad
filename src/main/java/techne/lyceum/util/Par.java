/*
 * Holds two values of independent generic types, set in the constructor and changeable through the
 * setters; fields are assigned directly without checks, so either element may be null.
 */
package techne.lyceum.util;

public class Par<E1, E2> { 

	
    public Par(E1 primeiroElemento, E2 segundoElemento){
        this.primeiroElemento = primeiroElemento;
        this.segundoElemento = segundoElemento;
    }
    
	private E1 primeiroElemento;
    private E2 segundoElemento;
    
    public E1 getPrimeiroElemento(){
		return primeiroElemento;
	}
	public void setPrimeiroElemento(E1 primeiroElemento){
		this.primeiroElemento = primeiroElemento;
	}
	public E2 getSegundoElemento(){
		return segundoElemento;
	}
	public void setSegundoElemento(E2 segundoElemento){
		this.segundoElemento = segundoElemento;
	}

}

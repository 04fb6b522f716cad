/*
 * Enumerates marital status constants whose toString gives display text. Three of those texts
 * contain spaces or accents, such as União Estável, so passing toString output to valueOf does not
 * round-trip for them.
 */
package techne.lyceum.nucleo.constantes;

public enum SituacaoEstadoCivil {
	
	Solteiro("Solteiro"),
	Casado("Casado"),
	Separado("Separado"),
	Viuvo("Viuvo"),
	Divorciado("Divorciado"),
	Marital("Marital"),
	SeparadoJudicialmente("Separado Judicialmente"),
	SeparadoConsensualmente("Separado Consensualmente"),
	UniaoEstavel("União Estável");
	
	private String estadoCivil;
	
	private SituacaoEstadoCivil(String estadoCivil){
		
		this.estadoCivil = estadoCivil;
	}
	
	public String toString(){
		
		return estadoCivil;
	}

}

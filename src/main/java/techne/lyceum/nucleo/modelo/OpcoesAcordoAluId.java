/*
 * A composite key value made of an option number and a group code, embedded in OpcoesAcordoAlu. It
 * defines equals and hashCode over both parts so Hibernate can match key instances within a
 * session and inside hash-based sets.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesAcordoAluId implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Atributos de OpcoesAcordoAluId **/
	private long opcaoAcordo;

	private String grupo;

	/** Construtores de OpcoesAcordoAluId **/
	public OpcoesAcordoAluId() {
	}

	public OpcoesAcordoAluId(long opcaoAcordo, String grupo) {
		super();
		this.opcaoAcordo = opcaoAcordo;
		this.grupo = grupo;
	}

	/** Métodos de OpcoesAcordoAluId **/

	@Column(name = "OPCAO_ACORDO", nullable = false, precision = 10, 
			scale = 0)
	public long getOpcaoAcordo() {
		return this.opcaoAcordo;
	}

	public void setOpcaoAcordo(long opcaoAcordo) {
		this.opcaoAcordo = opcaoAcordo;
	}

	@Column(name = "GRUPO", nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof OpcoesAcordoAluId) ) return false;
		OpcoesAcordoAluId castOther = ( OpcoesAcordoAluId ) other; 
		
			// The option numbers are compared by value, and the groups are compared null-safely,
			// so two null groups count as equal.
			return (this.getOpcaoAcordo()==castOther.getOpcaoAcordo())
				&& ( (this.getGrupo()==castOther.getGrupo()) 
						|| ( this.getGrupo()!=null 
								&& castOther.getGrupo()!=null 
								&& this.getGrupo().equals(
										castOther.getGrupo())));
	}
	
	@Override
	public int hashCode() {
		int result = 17;
		
		// The cast keeps only the low 32 bits of the long. For example, opcaoAcordo 5 with a null
		// group gives 37*17+5 = 634, and then 37*634+0 = 23458.
		result = 37 * result + ( int ) this.getOpcaoAcordo();
		result = 37 * result + ( this.getGrupo() == null ? 0 : this.getGrupo()
				.hashCode() );
		return result;
	}
}

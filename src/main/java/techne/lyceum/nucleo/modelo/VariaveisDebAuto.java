/*
 * Entity for LY_VARIAVEIS_DEB_AUTO whose only column, VARIAVEL, is also its primary key, so each
 * row is a distinct string of at most 50 characters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_VARIAVEIS_DEB_AUTO")
public class VariaveisDebAuto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String variavel;

	public VariaveisDebAuto() {
	}

	public VariaveisDebAuto(String variavel) {
		this.variavel = variavel;
	}

	/**
	 * No generator is declared, so the caller supplies the key before persisting.
	 */
	@Id
	@Column(name = "VARIAVEL", unique = true, nullable = false, length = 50)
	public String getVariavel() {
		return this.variavel;
	}

	public void setVariavel(String variavel) {
		this.variavel = variavel;
	}

}

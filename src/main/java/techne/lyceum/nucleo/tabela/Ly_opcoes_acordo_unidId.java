/*
 * Holds a two-part key value, an opcao_acordo number and a faculdade code, that JPA can embed in a
 * mapping; both parts are mapped as non-null columns. Equality and hashing are built from the same
 * two fields, so keys with equal values match in hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_opcoes_acordo_unidId implements Serializable {

	
	public Ly_opcoes_acordo_unidId(Long opcao_acordo,String faculdade){
		super();
		this.opcao_acordo = opcao_acordo;
		this.faculdade = faculdade;
	}
	
	
	private static final long serialVersionUID = 1L;

	private Long opcao_acordo;
	private String faculdade;

    
	/**
	 * JPA needs a public no-argument constructor to create the key before filling it through the
	 * setters.
	 */
	public Ly_opcoes_acordo_unidId() {
		super();
	}
    @Column(name = "OPCAO_ACORDO", nullable = false,  precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOpcao_acordo() {
		return this.opcao_acordo;
	}

	public void setOpcao_acordo(Long opcao_acordo) {
		this.opcao_acordo = opcao_acordo;
	}

    @Column(name = "FACULDADE", nullable = false,  length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Also returns false for null, since instanceof never matches null.
		if (!(other instanceof Ly_opcoes_acordo_unidId)) {
			return false;
		}
		Ly_opcoes_acordo_unidId castOther = (Ly_opcoes_acordo_unidId) other;
		return Objects.equals(opcao_acordo, castOther.opcao_acordo)
				&& Objects.equals(faculdade, castOther.faculdade);
	}

	@Override
	public int hashCode() {
		return Objects.hash(opcao_acordo, faculdade);
	}
}

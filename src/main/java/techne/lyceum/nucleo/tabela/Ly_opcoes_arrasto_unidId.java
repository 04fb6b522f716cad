/*
 * Composite key class for Ly_opcoes_arrasto_unid, holding opcao_arrasto and faculdade in plain
 * fields mapped through the annotated getters. equals and hashCode use the same two fields, so two
 * keys built from one row are equal and hash alike.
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
public class Ly_opcoes_arrasto_unidId implements Serializable {

	
	public Ly_opcoes_arrasto_unidId(Long opcao_arrasto,String faculdade){
		super();
		this.opcao_arrasto = opcao_arrasto;
		this.faculdade = faculdade;
	}
	
	
	private static final long serialVersionUID = 1L;

	private Long opcao_arrasto;
	private String faculdade;

    
	public Ly_opcoes_arrasto_unidId() {
		super();
	}
    @Column(name = "OPCAO_ARRASTO", nullable = false,  precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOpcao_arrasto() {
		return this.opcao_arrasto;
	}

	public void setOpcao_arrasto(Long opcao_arrasto) {
		this.opcao_arrasto = opcao_arrasto;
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
		if (!(other instanceof Ly_opcoes_arrasto_unidId)) {
			return false;
		}
		Ly_opcoes_arrasto_unidId castOther = (Ly_opcoes_arrasto_unidId) other;
		return Objects.equals(opcao_arrasto, castOther.opcao_arrasto)
				&& Objects.equals(faculdade, castOther.faculdade);
	}

	@Override
	public int hashCode() {
		// With both fields null the hash is 31 * 31 = 961, so all unset keys share one hash value.
		return Objects.hash(opcao_arrasto, faculdade);
	}
}

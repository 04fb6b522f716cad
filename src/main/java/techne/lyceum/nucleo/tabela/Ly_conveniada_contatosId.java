/*
 * Holds a FACULDADE text and a PESSOA number as an embeddable pair of plain fields, both required
 * by the mapping and by validation.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_conveniada_contatosId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String faculdade;
	private Long pessoa;

	/**
	 * Stores both parts as given, with no checks. The no-argument constructor below leaves both
	 * null for JPA to fill through the setters.
	 */
	public Ly_conveniada_contatosId(String faculdade, Long pessoa) {
		this.faculdade = faculdade;
		this.pessoa = pessoa;
	}

	public Ly_conveniada_contatosId() {
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}

}

/*
 * Holds the LAYOUT and LINHA key of Ly_layout_imp_linhas in plain fields and serves as that
 * entity's @IdClass. equals and hashCode compare by value over the same two fields.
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
public class Ly_layout_imp_linhasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String layout;
	private Short linha;

	public Ly_layout_imp_linhasId(String layout, Short linha) {
		this.layout = layout;
		this.linha = linha;
	}

	public Ly_layout_imp_linhasId() {
		super();
	}

@Column(name="LAYOUT", nullable=false, length=15)
@NotNull
@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

@Column(name="LINHA", nullable=false, precision=3, scale=0)
@NotNull
@Digits(integer=3,fraction=0)
	public Short getLinha() {
		return linha;
	}

	public void setLinha(Short linha) {
		this.linha = linha;
	}

	

	/**
	 * linha is a Short object, so Objects.equals compares it by value through Short.equals rather
	 * than by reference. This matters because Short.valueOf caches only -128 to 127, so two
	 * separately boxed 500s are distinct objects yet still compare equal here.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_layout_imp_linhasId)) {
			return false;
		}
		Ly_layout_imp_linhasId castOther = (Ly_layout_imp_linhasId) other;
		return Objects.equals(layout, castOther.layout)
				&& Objects.equals(linha, castOther.linha);
	}

	@Override
	public int hashCode() {
		return Objects.hash(layout, linha);
	}
}

/*
 * Holds the composite key of LY_OPC_NEGOC_USUARIO, a numeric OPCAO_NEGOCIACAO and a text USUARIO.
 * The key is compared by value, so keys built separately for one row are equal.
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
public class Ly_opc_negoc_usuarioId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Long opcao_negociacao;
	private String usuario;
	
	public Ly_opc_negoc_usuarioId( Long opcao_negociacao, String usuario) {
		this.opcao_negociacao = opcao_negociacao;
		this.usuario = usuario;
	}
	
	public Ly_opc_negoc_usuarioId() {}
	
	@Column(name = "OPCAO_NEGOCIACAO", precision = 10, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOpcao_negociacao() {
		return opcao_negociacao;
	}
	
	public void setOpcao_negociacao(Long opcao_negociacao) {
		this.opcao_negociacao = opcao_negociacao;
	}
	
	@Column(name = "USUARIO", length=15, nullable=false)
	@NotNull
	@Size(max = 15, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getUsuario() {
		return usuario;
	}
	
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof also accepts subclasses and yields false for null, so equals(null) returns
		// false without a separate check.
		if (!(other instanceof Ly_opc_negoc_usuarioId)) {
			return false;
		}
		Ly_opc_negoc_usuarioId castOther = (Ly_opc_negoc_usuarioId) other;
		// The String part is compared exactly, with case and spacing kept, so "abc" and "ABC" make
		// different keys.
		return Objects.equals(opcao_negociacao, castOther.opcao_negociacao)
				&& Objects.equals(usuario, castOther.usuario);
	}

	@Override
	public int hashCode() {
		// This combines Long.hashCode of the option with String.hashCode of the user, with null
		// counted as 0, which keeps hashCode consistent with equals.
		return Objects.hash(opcao_negociacao, usuario);
	}
}

/*
 * Serves as the two-field composite key for Ly_opcoes_finan_trava, matching that entity's @Id
 * getters by name and type. equals and hashCode both use OPCAO and TIPO_PAGAMENTO, so keys built
 * on separate calls for the same row compare equal.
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
public class Ly_opcoes_finan_travaId implements Serializable{

	private static final long serialVersionUID = 1L;
	private Long opcao;
	private String tipo_pagamento;

	public Ly_opcoes_finan_travaId(Long opcao, String tipo_pagamento) {
		this.opcao = opcao;
		this.tipo_pagamento = tipo_pagamento;
	}
	
	/**
	 * The empty constructor lets getPK and the persistence provider build the key through its
	 * setters.
	 */
	public Ly_opcoes_finan_travaId(){
		
	}
	
	@Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao() {
		return opcao;
	}

	public void setOpcao(Long opcao) {
		this.opcao = opcao;
	}

	@Column(name = "TIPO_PAGAMENTO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message="deve ter no máximo {max} caracteres")
	public String getTipo_pagamento() {
		return tipo_pagamento;
	}

	public void setTipo_pagamento(String tipo_pagamento) {
		this.tipo_pagamento = tipo_pagamento;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_opcoes_finan_travaId)) {
			return false;
		}
		Ly_opcoes_finan_travaId castOther = (Ly_opcoes_finan_travaId) other;
		// Objects.equals makes null fields match null fields, so keys with both fields null are
		// equal.
		return Objects.equals(opcao, castOther.opcao)
				&& Objects.equals(tipo_pagamento, castOther.tipo_pagamento);
	}

	@Override
	public int hashCode() {
		// The hash covers the same two fields that equals compares, keeping the two consistent.
		return Objects.hash(opcao, tipo_pagamento);
	}
}

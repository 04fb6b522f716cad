/*
 * Maps LY_OPCOES_FINAN_TRAVA rows keyed by OPCAO together with TIPO_PAGAMENTO, using the
 * Ly_opcoes_finan_travaId id class. Apart from the key, each row holds a DIA_LIMITE_CRED and a
 * DATA_LIMITE_CRED, declared like the columns of the same names on Ly_opcoes_finan. Values are
 * stored in the inherited Entidade store, and getPK packs the two key values into a new id object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_opcoes_finan_travaId.class)
@Table(name = "LY_OPCOES_FINAN_TRAVA")
public class Ly_opcoes_finan_trava extends Entidade implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * OPCAO is assigned here, not generated, so the caller must set it before the row is saved.
	 */
	@Id
	@Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao() {
		return super.getLong("opcao");
	}

	public void setOpcao(Long opcao) {
		super.put("opcao", opcao);
	}

	/**
	 * TIPO_PAGAMENTO is part of the key and limited to 15 characters, so a 16-character value
	 * fails validation.
	 */
	@Id
	@Column(name = "TIPO_PAGAMENTO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message="deve ter no máximo {max} caracteres")
	public String getTipo_pagamento() {
		return super.getString("tipo_pagamento");
	}

	public void setTipo_pagamento(String tipo_pagamento) {
		super.put("tipo_pagamento", tipo_pagamento);
	}

	/**
	 * This column is optional. When set, it allows up to three digits, so 999 passes and 1000
	 * fails.
	 */
	@Column(name = "DIA_LIMITE_CRED", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getDia_limite_cred() {
		return super.getShort("dia_limite_cred");
	}

	public void setDia_limite_cred(Short dia_limite_cred) {
		super.put("dia_limite_cred", dia_limite_cred);
	}

	@Column(name = "DATA_LIMITE_CRED", length = 23)
	public Date getData_limite_cred() {
		return super.getDate("data_limite_cred");
	}

	public void setData_limite_cred(Date data_limite_cred) {
		super.put("data_limite_cred", data_limite_cred);
	}
	
	@Transient
	@Override
	public Serializable getPK() {
		// Only the two @Id values are copied into the key. The two credit-limit columns take no
		// part in identity.
		Ly_opcoes_finan_travaId pk = new Ly_opcoes_finan_travaId();
		pk.setOpcao(getOpcao());
		pk.setTipo_pagamento(getTipo_pagamento());
		return pk;
	}
}

/*
 * Maps one row of LY_OPC_PGTO_CARTAO_OFERTA, whose mapped columns are just its two-part key of
 * opcao_pgto and oferta_curso, both ten-digit numbers. The @IdClass links these @Id getters to
 * Ly_opc_pgto_cartao_ofertaId, and the values are kept in the inherited Entidade store.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import techne.data.Entidade;

@Entity
@Table(name = "LY_OPC_PGTO_CARTAO_OFERTA")
@IdClass(value = Ly_opc_pgto_cartao_ofertaId.class)
public class Ly_opc_pgto_cartao_oferta extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "OPCAO_PGTO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)	
	public Long getOpcao_pgto() { return super.getLong("opcao_pgto"); }
	public void setOpcao_pgto(Long opcao_pgto) { super.put("opcao_pgto", opcao_pgto); }

	@Id
	@Column(name = "OFERTA_CURSO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)	
	public Long getOferta_curso() { return super.getLong("oferta_curso"); }
	public void setOferta_curso(Long oferta_curso) { super.put("oferta_curso", oferta_curso); }

	/**
	 * Copies both current values into a new key object on each call, so it never returns the same
	 * instance twice.
	 */
	@Transient
	public Serializable getPK() {
		Ly_opc_pgto_cartao_ofertaId pk = new Ly_opc_pgto_cartao_ofertaId();

		pk.setOpcao_pgto(getOpcao_pgto());
		pk.setOferta_curso(getOferta_curso());

		return pk;
	}

}

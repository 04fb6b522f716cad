/*
 * Maps one row of LY_OPC_PGTO_CARTAO_CURSO, identified by three columns together: opcao_pgto,
 * unidade_ens and curso. The @IdClass ties these three @Id getters to Ly_opc_pgto_cartao_cursoId,
 * whose property names and types must match them. Values live in the inherited Entidade store
 * under lowercase keys.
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
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_OPC_PGTO_CARTAO_CURSO")
@IdClass(value = Ly_opc_pgto_cartao_cursoId.class)
public class Ly_opc_pgto_cartao_curso extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "OPCAO_PGTO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)	
	public Long getOpcao_pgto() { return super.getLong("opcao_pgto"); }
	public void setOpcao_pgto(Long opcao_pgto) { super.put("opcao_pgto", opcao_pgto); }

	@Id
	@Column(name = "UNIDADE_ENS", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_ens() { return super.getString("unidade_ens"); }
	public void setUnidade_ens(String unidade_ens) { super.put("unidade_ens", unidade_ens); }

	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() { return super.getString("curso"); }
	public void setCurso(String curso) { super.put("curso", curso); }

	/**
	 * Builds a fresh key object from the current values on every call, so callers must compare
	 * results with equals, not ==. A later setter call does not change a key that was already
	 * returned.
	 */
	@Transient
	public Serializable getPK() {
		Ly_opc_pgto_cartao_cursoId pk = new Ly_opc_pgto_cartao_cursoId();

		pk.setOpcao_pgto(getOpcao_pgto());
		pk.setUnidade_ens(getUnidade_ens());
		pk.setCurso(getCurso());

		return pk;
	}

}

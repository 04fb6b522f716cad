/*
 * Maps LY_UNIDADES_ASSOCIADAS rows, each pairing a UNIDADE_ENS code with a UNIDADE_FIS code, with
 * both values held in the inherited Entidade store. The two @Id getters together form the key.
 * @IdClass ties them to Ly_unidades_associadasId, which getPK builds from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Representa o mapeamento da tabela LY_UNIDADES_ASSOCIADAS no banco de dados
 */
@Entity
@IdClass(Ly_unidades_associadasId.class)
@Table(name="LY_UNIDADES_ASSOCIADAS")
public class Ly_unidades_associadas extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Cria a entidade Ly_unidades_associadas.
   */
  public Ly_unidades_associadas() {
    super();
  }

	@Id
	@Column(name="UNIDADE_ENS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}
	public void setUnidade_ens(String unidade_ens) {
		super.put("unidade_ens",unidade_ens);
	}

	@Id
	@Column(name="UNIDADE_FIS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return super.getString("unidade_fis");
	}
	public void setUnidade_fis(String unidade_fis) {
		super.put("unidade_fis",unidade_fis);
	}

  @Override
  @Transient
	public Serializable getPK() {
	  // Each call builds a new key object from the current values. A key returned earlier is not
	  // changed by later setter calls, and two keys built from the same codes compare equal
	  // through the id class's equals.
	  Ly_unidades_associadasId pk = new Ly_unidades_associadasId();
	  pk.setUnidade_ens(this.getUnidade_ens());
	  pk.setUnidade_fis(this.getUnidade_fis());
    return pk;
	}

}

/*
 * Maps LY_OPCOES_ARRASTO_UNID rows keyed by opcao_arrasto and faculdade, both required, with
 * values held in the inherited Entidade store. @IdClass names Ly_opcoes_arrasto_unidId, whose
 * properties match these two @Id getters. Ly_opcoes_acordo_unidId has the same shape, but its
 * opcao_acordo property would not match. getPK copies the current pair into a new key.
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

/**
 * Objeto tabela mapeada como Java Bean : LY_OPCOES_ARRASTO_UNID
*/

@Entity
@IdClass(Ly_opcoes_arrasto_unidId.class)
@Table(name = "LY_OPCOES_ARRASTO_UNID")
public class Ly_opcoes_arrasto_unid extends Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "OPCAO_ARRASTO", nullable = false,  precision = 10, scale = 0)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getOpcao_arrasto() { return super.getLong("opcao_arrasto"); }
    public void setOpcao_arrasto(Long opcao_arrasto) { super.put("opcao_arrasto", opcao_arrasto); }

    @Id
    @Column(name = "FACULDADE", nullable = false,  length = 20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getFaculdade() { return super.getString("faculdade"); }
    public void setFaculdade(String faculdade) { super.put("faculdade", faculdade); }

	@Transient
	public Serializable getPK() {
		// A new key object is returned on each call, holding the values present at that moment.
		Ly_opcoes_arrasto_unidId pk = new Ly_opcoes_arrasto_unidId();
		pk.setOpcao_arrasto(getOpcao_arrasto());
		pk.setFaculdade(getFaculdade());
		return pk;
	}
}

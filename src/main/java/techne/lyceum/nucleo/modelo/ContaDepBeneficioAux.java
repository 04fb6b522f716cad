/*
 * JPA entity for LY_CONTA_DEP_BENEFICIO_AUX whose mapped columns all live in its embedded key, so
 * a row has no state apart from its six key values.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONTA_DEP_BENEFICIO_AUX")
public class ContaDepBeneficioAux implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private ContaDepBeneficioAuxId id;

	public ContaDepBeneficioAux() {
	}

	public ContaDepBeneficioAux(ContaDepBeneficioAuxId id) {
		this.id = id;
	}

	/**
	 * The overrides repeat the column names and constraints already declared on
	 * ContaDepBeneficioAuxId. OBS is the only override without nullable=false, yet as a key part
	 * it still takes part in equality.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "banco", column = @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", nullable = false, length = 15)),
			@AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO", nullable = false, length = 15)),
			@AttributeOverride(name = "titular", column = @Column(name = "TITULAR", nullable = false, length = 100)),
			@AttributeOverride(name = "obs", column = @Column(name = "OBS", length = 2000)) })
	public ContaDepBeneficioAuxId getId() {
		return this.id;
	}

	public void setId(ContaDepBeneficioAuxId id) {
		this.id = id;
	}

}

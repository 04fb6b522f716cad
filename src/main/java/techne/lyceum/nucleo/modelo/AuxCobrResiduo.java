/*
 * JPA entity for table LY_AUX_COBR_RESIDUO whose only state is its composite key,
 * AuxCobrResiduoId. A row exists or it does not; there are no non-key columns to update, so
 * changing data means replacing the key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="LY_AUX_COBR_RESIDUO")
public class AuxCobrResiduo implements Serializable {
	private static final long serialVersionUID = 1L;
	private AuxCobrResiduoId id;

	public AuxCobrResiduo() {
	}

	public AuxCobrResiduo(AuxCobrResiduoId id) {
		this.id = id;
	}

	/**
	 * None of the five key columns declares nullable=false, unlike the other keys in this package,
	 * so any of them may be null in a row.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", length = 40)),
			@AttributeOverride(name = "cobranca", column = @Column(name = "COBRANCA", precision = 10, scale = 0)),
			@AttributeOverride(name = "lancDeb", column = @Column(name = "LANC_DEB", precision = 10, scale = 0)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", length = 20)),
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", length = 20)) })
	public AuxCobrResiduoId getId() {
		return this.id;
	}

	public void setId(AuxCobrResiduoId id) {
		this.id = id;
	}

}

/*
 * Maps LY_PARCELA_ENCERRA_AUX with a single property, an embedded ParcelaEncerraAuxId covering all
 * fifteen columns, so the entire row is the identity and there is no non-key state. Hibernate does
 * not allow the identifier of a persistent instance to be altered, so changing any value of a
 * stored row means deleting it and saving a new one.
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
@Table(name = "LY_PARCELA_ENCERRA_AUX")
public class ParcelaEncerraAux implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private ParcelaEncerraAuxId id;

	// Constructors

	/** default constructor */
	public ParcelaEncerraAux() {
	}

	/** full constructor */
	public ParcelaEncerraAux(ParcelaEncerraAuxId id) {
		// The id is stored as given, so later changes made through that same object change this
		// entity's identity.
		this.id = id;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// Each override must name a property of ParcelaEncerraAuxId and takes precedence over
			// the @Column settings on that class; columns without nullable = false, such as
			// ASSOCIA_CHEQUE or NUM_FINANCIAMENTO, are still part of the key.
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "parcela", column = @Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "valor", column = @Column(name = "VALOR", nullable = false, precision = 14, scale = 6)),
			@AttributeOverride(name = "dtVencimento", column = @Column(name = "DT_VENCIMENTO", nullable = false, length = 23)),
			@AttributeOverride(name = "associaCheque", column = @Column(name = "ASSOCIA_CHEQUE", length = 1)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", precision = 4, scale = 0)),
			@AttributeOverride(name = "mes", column = @Column(name = "MES", precision = 2, scale = 0)),
			@AttributeOverride(name = "banco", column = @Column(name = "BANCO", precision = 3, scale = 0)),
			@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", length = 15)),
			@AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO", length = 15)),
			@AttributeOverride(name = "serie", column = @Column(name = "SERIE", length = 10)),
			@AttributeOverride(name = "numero", column = @Column(name = "NUMERO", length = 10)),
			@AttributeOverride(name = "numFinanciamento", column = @Column(name = "NUM_FINANCIAMENTO", precision = 10, scale = 0)),
			@AttributeOverride(name = "residuo", column = @Column(name = "RESIDUO", nullable = false, length = 1)) })
	public ParcelaEncerraAuxId getId() {
		return this.id;
	}

	public void setId(ParcelaEncerraAuxId id) {
		this.id = id;
	}

}

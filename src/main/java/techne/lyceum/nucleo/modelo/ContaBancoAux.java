/*
 * Entity for table LY_CONTA_BANCO_AUX whose whole row forms its embedded key: bank, branch,
 * account and holder, plus the optional notes, local and classification. The entity has no column
 * outside ContaBancoAuxId. Changing any of those values therefore gives the row a different
 * identity instead of updating the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Classe que representa uma conta bancária utilizada pela Faculdade.
 * Normalmente serão as contas que a Faculdade recebe os pagamentos.
 * 
 */
@Entity
@Table(name = "LY_CONTA_BANCO_AUX")
public class ContaBancoAux implements Serializable {

	private static final long serialVersionUID = 1L;
	private ContaBancoAuxId id;

	public ContaBancoAux() {
	}

	public ContaBancoAux(ContaBancoAuxId id) {
		this.id = id;
	}

	/**
	 * Each override gives the column for one key property. Here "local" maps to LOCAL, and only
	 * the first four columns are non-nullable, so the nullable ones still take part in identity.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "banco", column = @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", nullable = false, length = 15)),
			@AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO", nullable = false, length = 15)),
			@AttributeOverride(name = "titular", column = @Column(name = "TITULAR", nullable = false, length = 100)),
			@AttributeOverride(name = "obs", column = @Column(name = "OBS", length = 2000)),
			@AttributeOverride(name = "local", column = @Column(name = "LOCAL", length = 40)),
			@AttributeOverride(name = "classificacao", column = @Column(name = "CLASSIFICACAO", length = 40)) })
	public ContaBancoAuxId getId() {
		return this.id;
	}

	public void setId(ContaBancoAuxId id) {
		this.id = id;
	}

}

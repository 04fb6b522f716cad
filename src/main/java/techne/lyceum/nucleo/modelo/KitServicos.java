/*
 * Maps LY_KIT_SERVICOS, which links a Kit to a ServicoSecretaria. Both key columns are written
 * only through the embedded KitServicosId. The two many-to-one links reuse those columns
 * read-only, so the id and the linked objects must be kept in step.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_KIT_SERVICOS")
public class KitServicos implements Serializable {

	private static final long serialVersionUID = 1L;
	private KitServicosId id;
	private ServicoSecretaria servicoSecretaria;
	private Kit kit;

	public KitServicos() {
	}

	public KitServicos(KitServicosId id, ServicoSecretaria servicoSecretaria,
			Kit kit) {
		this.id = id;
		this.servicoSecretaria = servicoSecretaria;
		this.kit = kit;
	}

	@EmbeddedId
	@AttributeOverrides({
			// These overrides must name the same KIT and SERVICO columns that the join columns
			// below use, or the id and the links would point at different columns.
			@AttributeOverride(name = "kit", column = @Column(name = "KIT", nullable = false, length = 20)),
			@AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)) })
	public KitServicosId getId() {
		return this.id;
	}

	public void setId(KitServicosId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICO", nullable = false, insertable = false, updatable = false)
	public ServicoSecretaria getServicoSecretaria() {
		return this.servicoSecretaria;
	}

	public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
		this.servicoSecretaria = servicoSecretaria;
	}

	/**
	 * Because insertable and updatable are false, calling setKit with a different Kit changes
	 * nothing in the row until the id's kit code is changed too.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "KIT", nullable = false, insertable = false, updatable = false)
	public Kit getKit() {
		return this.kit;
	}

	public void setKit(Kit kit) {
		this.kit = kit;
	}

}

/*
 * Maps one row of LY_GRUPO_HABILITACAO_DISC, which links a grouping to a Disciplina through a
 * composite key of AGRUPAMENTO and DISCIPLINA, plus an update timestamp. The key columns are
 * written only through the embedded GrupoHabilitacaoDiscId. Both many-to-one associations reuse
 * those same columns read-only, so the id and the related objects must be set to agree before
 * persisting.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Disciplinas associadas a um agrupamento de habilitação.
 */
@Entity
@Table(name = "LY_GRUPO_HABILITACAO_DISC")
public class GrupoHabilitacaoDisc implements Serializable {

	private static final long serialVersionUID = 1L;
	private GrupoHabilitacaoDiscId id;
	private Disciplina disciplina;
	private GrupoHabilitacao grupoHabilitacao;
	private Date stampAtualizacao;

	public GrupoHabilitacaoDisc() {
	}

	/**
	 * Takes both the id and the related objects because each covers only half of the row. The id
	 * supplies the stored column values, and the objects only mirror them for navigation.
	 */
	public GrupoHabilitacaoDisc(GrupoHabilitacaoDiscId id, Disciplina disciplina, GrupoHabilitacao grupoHabilitacao) {
		this.id = id;
		this.disciplina = disciplina;
		this.grupoHabilitacao = grupoHabilitacao;
	}

	public GrupoHabilitacaoDisc(GrupoHabilitacaoDiscId id, Disciplina disciplina, GrupoHabilitacao grupoHabilitacao,
			Date stampAtualizacao) {
		this.id = id;
		this.disciplina = disciplina;
		this.grupoHabilitacao = grupoHabilitacao;
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * The overrides fix the names, nullability and lengths of the id's agrupamento and disciplina
	 * columns. Each override must name a property that exists on GrupoHabilitacaoDiscId.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "agrupamento", column = @Column(name = "AGRUPAMENTO", nullable = false, length = 50)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)) })
	public GrupoHabilitacaoDiscId getId() {
		return this.id;
	}

	public void setId(GrupoHabilitacaoDiscId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable set to false stop a second write to DISCIPLINA. Changing this
	 * reference without also changing the id leaves the stored row unchanged.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(Disciplina disciplina) {
		this.disciplina = disciplina;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AGRUPAMENTO", nullable = false, insertable = false, updatable = false)
	public GrupoHabilitacao getGrupoHabilitacao() {
		return this.grupoHabilitacao;
	}

	public void setGrupoHabilitacao(GrupoHabilitacao grupoHabilitacao) {
		this.grupoHabilitacao = grupoHabilitacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

}

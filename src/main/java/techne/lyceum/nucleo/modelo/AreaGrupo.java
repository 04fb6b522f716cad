/*
 * Maps LY_AREA_GRUPO, a join row between an AreaConcentracao and a GrupoEletivas, keyed by an
 * embedded id of five 20-character columns. Both lazy links read from the key's columns with
 * inserts and updates disabled, so only the id decides what is written. The two links share the
 * CURSO, TURNO and CURRICULO columns, so a row can only connect an area and a group that carry the
 * same values there.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AREA_GRUPO")
public class AreaGrupo implements Serializable {

	private static final long serialVersionUID = 1L;
	private AreaGrupoId id;
	private AreaConcentracao areaConcentracao;
	private GrupoEletivas grupoEletivas;

	/**
	 * JPA needs this constructor to build instances when loading, and all fields start null.
	 */
	public AreaGrupo() {
	}

	/**
	 * The id passed here must agree with the two objects, since neither object's key is copied
	 * into the row.
	 */
	public AreaGrupo(AreaGrupoId id, AreaConcentracao areaConcentracao,
			GrupoEletivas grupoEletivas) {
		this.id = id;
		this.areaConcentracao = areaConcentracao;
		this.grupoEletivas = grupoEletivas;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "areaConcentracao", column = @Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20)),
			@AttributeOverride(name = "grupoDisc", column = @Column(name = "GRUPO_DISC", nullable = false, length = 20)) })
	public AreaGrupoId getId() {
		return this.id;
	}

	public void setId(AreaGrupoId id) {
		this.id = id;
	}

	/**
	 * Uses CURSO, TURNO, CURRICULO and AREA_CONCENTRACAO, which are four of the five key columns.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AREA_CONCENTRACAO", referencedColumnName = "AREA_CONCENTRACAO", nullable = false, insertable = false, updatable = false) })
	public AreaConcentracao getAreaConcentracao() {
		return this.areaConcentracao;
	}

	public void setAreaConcentracao(AreaConcentracao areaConcentracao) {
		this.areaConcentracao = areaConcentracao;
	}

	/**
	 * Uses the same first three columns plus GRUPO_DISC. AREA_CONCENTRACAO plays no part in this
	 * link.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "GRUPO_DISC", referencedColumnName = "GRUPO_DISC", nullable = false, insertable = false, updatable = false) })
	public GrupoEletivas getGrupoEletivas() {
		return this.grupoEletivas;
	}

	public void setGrupoEletivas(GrupoEletivas grupoEletivas) {
		this.grupoEletivas = grupoEletivas;
	}

}

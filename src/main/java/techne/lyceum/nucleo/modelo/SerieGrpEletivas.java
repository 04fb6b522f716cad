/*
 * Maps LY_SERIE_GRP_ELETIVAS rows, each linking one Serie to one GrupoEletivas under a key of
 * CURSO, TURNO, CURRICULO, GRUPO_DISC and SERIE. Both relations read the key columns without
 * writing them, so the embedded id alone decides what is stored, and Serie reaches these rows
 * through its serieGrpEletivases set.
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
@Table(name = "LY_SERIE_GRP_ELETIVAS")
public class SerieGrpEletivas implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private SerieGrpEletivasId id;
	private Serie serie;
	private GrupoEletivas grupoEletivas;

	/**
	 * Used by the JPA provider to create rows before filling them through the setters.
	 */
	public SerieGrpEletivas() {
		
	}

	/**
	 * The serie and grupoEletivas are not checked against id; they should match its curso, turno,
	 * curriculo and, respectively, its serie and grupoDisc, since only id writes those columns.
	 */
	public SerieGrpEletivas(final SerieGrpEletivasId id, final Serie serie,
					final GrupoEletivas grupoEletivas) {
		this.id = id;
		this.serie = serie;
		this.grupoEletivas = grupoEletivas;
	}

	@EmbeddedId
	@AttributeOverrides({ 
		@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
		@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
		@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
		@AttributeOverride(name = "grupoDisc", column = @Column(name = "GRUPO_DISC", nullable = false, length = 20)),
		@AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)) })
	public SerieGrpEletivasId getId() {
		return this.id;
	}

	public void setId(final SerieGrpEletivasId id) {
		this.id = id;
	}
	
	/**
	 * Joins Serie on four of the five key columns; insertable and updatable false leave the id as
	 * their only writer, and the Serie loads lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { 
		@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false) })
	public Serie getSerie() {
		return this.serie;
	}

	public void setSerie(final Serie serie) {
		this.serie = serie;
	}
	
	/**
	 * Shares CURSO, TURNO and CURRICULO with the Serie join and adds GRUPO_DISC; assigning a
	 * different GrupoEletivas does not change the stored key.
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

	public void setGrupoEletivas(final GrupoEletivas grupoEletivas) {
		this.grupoEletivas = grupoEletivas;
	}
}

/*
 * Maps each row of LY_REL_CANDIDATO to an entity whose only state is an embedded RelCandidatoId,
 * so every column is part of the key. Reads and writes go through getId and setId, and the column
 * mapping sits on getId.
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
 * Relacao de candidatos.
 */
@Entity
@Table(name = "LY_REL_CANDIDATO")
public class RelCandidato implements Serializable
{

	/** Code to serialize the object. */
	private static final long serialVersionUID = 1L;

	/** The composite identifier holding all attributes. */
	private RelCandidatoId id;

	/** Default constructor. */
	public RelCandidato()
	{
	}

	/**
	 * Constructor for the class.
	 * 
	 * @param id
	 *            the object id
	 */
	public RelCandidato(RelCandidatoId id)
	{
		// The id is the entity's only field, so every column value of an entity built here comes
		// from it.
		this.id = id;
	}

	/**
	 * Gets the id.
	 * 
	 * @return the id
	 */
	@EmbeddedId
	@AttributeOverrides(
	{
			// Each override's name must match a property of RelCandidatoId; renaming a getter
			// there without changing it here breaks the mapping. There are 19 of them, and
			// nomeCompl, candidato, sexo, concurso, canhoto and area are the non-nullable ones.
			@AttributeOverride(name = "cursoVest1", column = @Column(name = "CURSO_VEST1", length = 20)),
			@AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", length = 100)),
			@AttributeOverride(name = "nomeCompl", column = @Column(name = "NOME_COMPL", nullable = false, length = 100)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)),
			@AttributeOverride(name = "sala", column = @Column(name = "SALA", length = 20)),
			@AttributeOverride(name = "rgNum", column = @Column(name = "RG_NUM", length = 20)),
			@AttributeOverride(name = "sexo", column = @Column(name = "SEXO", nullable = false, length = 1)),
			@AttributeOverride(name = "lingua", column = @Column(name = "LINGUA", length = 20)),
			@AttributeOverride(name = "unidade", column = @Column(name = "UNIDADE", length = 20)),
			@AttributeOverride(name = "cursoVest2", column = @Column(name = "CURSO_VEST2", length = 100)),
			@AttributeOverride(name = "cursoVest3", column = @Column(name = "CURSO_VEST3", length = 100)),
			@AttributeOverride(name = "anoconcl2g", column = @Column(name = "ANOCONCL_2G", precision = 4, scale = 0)),
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "canhoto", column = @Column(name = "CANHOTO", nullable = false, length = 1)),
			@AttributeOverride(name = "area", column = @Column(name = "AREA", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", length = 100)),
			@AttributeOverride(name = "desclassificado", column = @Column(name = "DESCLASSIFICADO", length = 1)),
			@AttributeOverride(name = "motivo", column = @Column(name = "MOTIVO", length = 15)),
			@AttributeOverride(name = "descricaoLingua", column = @Column(name = "DescricaoLingua", length = 100)) })
	public RelCandidatoId getId()
	{
		// RelCandidatoId's equals and hashCode use all 19 fields, so changing any field of the
		// returned id changes this entity's identity.
		return this.id;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id
	 *            the id
	 */
	public void setId(RelCandidatoId id)
	{
		// Replacing the id replaces every mapped column value at once, because the row's identity
		// is all of its columns.
		this.id = id;
	}

}

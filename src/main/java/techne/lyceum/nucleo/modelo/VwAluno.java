/*
 * Maps the VW_ALUNO view as an entity whose only state is an embedded VwAlunoId key. The attribute
 * overrides on getId bind each property of that key to a view column, with its nullability, length
 * or numeric precision. A row is therefore identified by the combined values of all the listed
 * columns, not by a single key column. Because @EmbeddedId sits on the getter, the persistence
 * provider uses property access and reads and writes the key through getId and setId rather than
 * through the field.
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
@Table(name = "VW_ALUNO")
public class VwAluno implements Serializable {
	/**
	 * Kept at 1 so that serialized instances still deserialize into this class; changing it makes
	 * earlier serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The composite key value, null until the provider or a constructor sets it.
	 */
	private VwAlunoId id;
	/**
	 * The provider needs a no-argument constructor to create instances reflectively before it
	 * calls setId.
	 */
	public VwAluno() {
	}
	/**
	 * Stores the given key reference as is, so later changes to that object change this entity's
	 * key too.
	 */
	public VwAluno(VwAlunoId id) {
		this.id = id;
	}
	/**
	 * Each override name must match a property of the embedded key exactly as spelled, including
	 * the capitalised EMailInterno, or the column does not bind. Only columns marked nullable =
	 * false are required; CONCURSO, CANDIDATO and the others without that flag may hold NULL.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			// Numeric columns use scale 0, so they hold whole numbers: SERIE up to 3 digits,
			// ANOCONCL_2G and ANO_INGRESSO up to 4, and SEM_INGRESSO up to 2.
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "nomeCompl", column = @Column(name = "NOME_COMPL", nullable = false, length = 100)),
			@AttributeOverride(name = "nomeAbrev", column = @Column(name = "NOME_ABREV", length = 50)),
			@AttributeOverride(name = "anoconcl2g", column = @Column(name = "ANOCONCL_2G", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "tipoIngresso", column = @Column(name = "TIPO_INGRESSO", nullable = false, length = 20)),
			@AttributeOverride(name = "anoIngresso", column = @Column(name = "ANO_INGRESSO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semIngresso", column = @Column(name = "SEM_INGRESSO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "sitAluno", column = @Column(name = "SIT_ALUNO", nullable = false, length = 15)),
			@AttributeOverride(name = "credEducativo", column = @Column(name = "CRED_EDUCATIVO", length = 1)),
			@AttributeOverride(name = "turmaPref", column = @Column(name = "TURMA_PREF", length = 20)),
			@AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", length = 20)),
			@AttributeOverride(name = "areacnpq", column = @Column(name = "AREACNPQ", length = 20)),
			@AttributeOverride(name = "discipoutraserie", column = @Column(name = "DISCIPOUTRASERIE", length = 1)),
			@AttributeOverride(name = "refAlunoAnt", column = @Column(name = "REF_ALUNO_ANT", length = 20)),
			@AttributeOverride(name = "sitAprov", column = @Column(name = "SIT_APROV", length = 1)),
			@AttributeOverride(name = "codCartao", column = @Column(name = "COD_CARTAO", length = 20)),
			@AttributeOverride(name = "dtIngresso", column = @Column(name = "DT_INGRESSO", length = 23)),
			@AttributeOverride(name = "EMailInterno", column = @Column(name = "E_MAIL_INTERNO", length = 100)),
			@AttributeOverride(name = "numChamada", column = @Column(name = "NUM_CHAMADA", precision = 10, scale = 0)),
			@AttributeOverride(name = "cursoAnt", column = @Column(name = "CURSO_ANT", length = 100)),
			@AttributeOverride(name = "unidadeFisica", column = @Column(name = "UNIDADE_FISICA", length = 20)),
			@AttributeOverride(name = "nomeConjuge", column = @Column(name = "NOME_CONJUGE", length = 50)),
			@AttributeOverride(name = "obsTelRes", column = @Column(name = "OBS_TEL_RES", length = 100)),
			@AttributeOverride(name = "obsTelCom", column = @Column(name = "OBS_TEL_COM", length = 100)),
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", precision = 10, scale = 0)),
			@AttributeOverride(name = "outraFaculdade", column = @Column(name = "OUTRA_FACULDADE", length = 100)),
			@AttributeOverride(name = "cidade2g", column = @Column(name = "CIDADE_2G", length = 50)),
			@AttributeOverride(name = "pais2g", column = @Column(name = "PAIS_2G", length = 50)),
			@AttributeOverride(name = "creditos", column = @Column(name = "CREDITOS", precision = 3, scale = 0)),
			@AttributeOverride(name = "obsAlunoFinan", column = @Column(name = "OBS_ALUNO_FINAN", length = 3000)),
			@AttributeOverride(name = "representanteTurma", column = @Column(name = "REPRESENTANTE_TURMA", length = 1)),
			@AttributeOverride(name = "tipoAluno", column = @Column(name = "TIPO_ALUNO", length = 50)),
			@AttributeOverride(name = "faculdadeConveniada", column = @Column(name = "FACULDADE_CONVENIADA", length = 20)),
			@AttributeOverride(name = "stampAtualizacao", column = @Column(name = "STAMP_ATUALIZACAO", length = 23)),
			@AttributeOverride(name = "unidadeEnsino", column = @Column(name = "UNIDADE_ENSINO", length = 20)),
			@AttributeOverride(name = "instituicao", column = @Column(name = "INSTITUICAO", length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "kit", column = @Column(name = "KIT", length = 20)) })
	public VwAlunoId getId() {
		// Returns the stored key itself, not a copy, so a change made to the returned object
		// alters this entity's identity.
		return this.id;
	}

	public void setId(VwAlunoId id) {
		this.id = id;
	}

}

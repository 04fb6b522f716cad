/*
 * Maps LY_RESPOSTA_BACKUP, whose sixteen columns mirror the answer columns of LY_RESPOSTA. All of
 * them are held in one embedded key, and there are no associations. Because every value is part of
 * the identity, a loaded row cannot be edited in place. Changing any field means a different key,
 * so the old row must be removed and a new instance persisted.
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
 * RespostaBackup entity.
 * 
 */
@Entity
@Table(name = "LY_RESPOSTA_BACKUP")
public class RespostaBackup implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private RespostaBackupId id;

	// Constructors

	/** default constructor */
	public RespostaBackup() {
	}

	/** full constructor */
	public RespostaBackup(RespostaBackupId id) {
		// Stores the id as given. RespostaBackupId's equals and hashCode decide when two instances
		// count as the same row.
		this.id = id;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// Only AVA_TIPO_OBJETO, AVA_CODIGO, AVA_CODIGO1 to AVA_CODIGO4 and RESPOSTA_SUBJETIVA
			// are nullable; the other nine columns are declared not-null.
			@AttributeOverride(name = "chaveResp", column = @Column(name = "CHAVE_RESP", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "tipoQuestionario", column = @Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)),
			@AttributeOverride(name = "questionario", column = @Column(name = "QUESTIONARIO", nullable = false, length = 20)),
			@AttributeOverride(name = "questao", column = @Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "tipoObjeto", column = @Column(name = "TIPO_OBJETO", nullable = false, length = 20)),
			@AttributeOverride(name = "codigo", column = @Column(name = "CODIGO", nullable = false, length = 80)),
			@AttributeOverride(name = "aplicacao", column = @Column(name = "APLICACAO", nullable = false, length = 20)),
			@AttributeOverride(name = "resposta", column = @Column(name = "RESPOSTA", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "avaTipoObjeto", column = @Column(name = "AVA_TIPO_OBJETO", length = 20)),
			@AttributeOverride(name = "avaCodigo", column = @Column(name = "AVA_CODIGO", length = 80)),
			@AttributeOverride(name = "avaCodigo1", column = @Column(name = "AVA_CODIGO1", length = 80)),
			@AttributeOverride(name = "avaCodigo2", column = @Column(name = "AVA_CODIGO2", length = 80)),
			@AttributeOverride(name = "avaCodigo3", column = @Column(name = "AVA_CODIGO3", length = 80)),
			@AttributeOverride(name = "avaCodigo4", column = @Column(name = "AVA_CODIGO4", length = 80)),
			@AttributeOverride(name = "data", column = @Column(name = "DATA", nullable = false, length = 23)),
			@AttributeOverride(name = "respostaSubjetiva", column = @Column(name = "RESPOSTA_SUBJETIVA", length = 2000)) })
	public RespostaBackupId getId() {
		return this.id;
	}

	/**
	 * JPA does not allow replacing the id of a managed instance, so call this only on new,
	 * unpersisted objects.
	 */
	public void setId(RespostaBackupId id) {
		this.id = id;
	}

}

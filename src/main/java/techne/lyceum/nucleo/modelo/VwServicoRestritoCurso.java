/*
 * Maps the VW_SERVICO_RESTRITO_CURSO view to an entity whose only state is an embedded identifier,
 * so every column of a row is part of its identity. The row values live in
 * VwServicoRestritoCursoId, and this class only holds that object and exposes it to JPA.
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
 * View que agrega apenas os servicos restritos por curso
 *
 */
@Entity
@Table(name = "VW_SERVICO_RESTRITO_CURSO")
public class VwServicoRestritoCurso implements Serializable {

	private static final long serialVersionUID = 1L;
	private VwServicoRestritoCursoId id;

	public VwServicoRestritoCurso() {
	}

	/**
	 * Stores the given identifier reference as is, so later changes to that object show through
	 * this entity.
	 */
	public VwServicoRestritoCurso(VwServicoRestritoCursoId id) {
		this.id = id;
	}

	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)),
			@AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", nullable = false, length = 100)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", length = 20)),
			@AttributeOverride(name = "custoUnitario", column = @Column(name = "CUSTO_UNITARIO", precision = 14, scale = 6)),
			@AttributeOverride(name = "revisaoProva", column = @Column(name = "REVISAO_PROVA", nullable = false, length = 1)),
			@AttributeOverride(name = "imprimeViaWeb", column = @Column(name = "IMPRIME_VIA_WEB", length = 1)),
			@AttributeOverride(name = "solicitavel", column = @Column(name = "SOLICITAVEL", nullable = false, length = 1)),
			@AttributeOverride(name = "solicitavelWeb", column = @Column(name = "SOLICITAVEL_WEB", nullable = false, length = 1)),
			@AttributeOverride(name = "pagamentoPreExecucao", column = @Column(name = "PAGAMENTO_PRE_EXECUCAO", length = 1)),
			@AttributeOverride(name = "tipoServico", column = @Column(name = "TIPO_SERVICO", length = 20)),
			@AttributeOverride(name = "exigeAutorizacao", column = @Column(name = "EXIGE_AUTORIZACAO", length = 1)),
			@AttributeOverride(name = "prazoEntrega", column = @Column(name = "PRAZO_ENTREGA", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "alunoSolic", column = @Column(name = "ALUNO_SOLIC", length = 1)),
			@AttributeOverride(name = "docenteSolic", column = @Column(name = "DOCENTE_SOLIC", length = 1)),
			@AttributeOverride(name = "obsVisivel", column = @Column(name = "OBS_VISIVEL", length = 1)) })
	public VwServicoRestritoCursoId getId() {
		return this.id;
	}

	public void setId(VwServicoRestritoCursoId id) {
		this.id = id;
	}

}

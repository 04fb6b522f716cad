/*
 * Reads and inserts LY_AVALIACAO_CONCURSO rows through the repository inherited from
 * ServicoAvaliacaoConcursoDAOBase, and is registered as a Spring service. The listing joins each
 * row to LY_CONCURSO, keeps only active, non-simulated concursos, and can be narrowed to one
 * concurso. The insert runs the inherited validation chain, writes nine columns, and stores the
 * repository's returned key on the entity it returns.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAvaliacaoConcursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_avaliacao_concurso;
import techne.lyceum.util.Validacoes;

@Service("ServicoAvaliacaoConcursoDAO")
public class ServicoAvaliacaoConcursoDAOImpl extends
		ServicoAvaliacaoConcursoDAOBase implements ServicoAvaliacaoConcursoDAO {

	/**
	 * Empty override, so this step of the validation chain in inserirNaMao adds no entity-specific
	 * rule.
	 */
	@Override
	protected void validarOperacao(Ly_avaliacao_concurso entidadeVelha,
			Ly_avaliacao_concurso entidadeNova, OperacaoDAO operacao) {
	}

	/**
	 * Empty hook; inserirNaMao calls it first, so nothing on the entity is adjusted before
	 * validation starts.
	 */
	@Override
	protected void preOperacao(Ly_avaliacao_concurso entidadeVelha,
			Ly_avaliacao_concurso entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_avaliacao_concurso> listarAvaliacoesConcurso(String concurso) {

		// Only CONCURSO carries the AC alias because both joined tables have that column and the
		// join is on it, so an unqualified name would be ambiguous.
		String sql = "    SELECT  " +
				"AC.CONCURSO ,  " +
				"ETAPA,  " +
				"AVALIACAO,  " +
				"MAXOPCOES,  " +
				"MULTIPLAESCOLHA,  " +
				"VrPorQuestao,  " +
				"CARACTERFALTA,  " +
				"PosIni_Candidato,  " +
				"POSICAO,  " +
				"PosIni_Gabarito,  " +
				"Tam_Gabarito,  " +
				"PosIni_Respostas,  " +
				"Tam_Respostas,  " +
				"Qtd_Respostas,   " +
				"Tipo_Respostas,  " +
				"PosIni_OpcaoCurso,  " +
				"Tam_OpcaoCurso,  " +
				"PosIni_Etapa,  " +
				"Tam_Etapa,  " +
				"PosIni_Identificador,  " +
				"Tam_Identificador,  " +
				"CHAVE  " +
				"FROM LY_AVALIACAO_CONCURSO AC JOIN LY_CONCURSO C ON AC.CONCURSO = C.CONCURSO  " +
				"WHERE C.STATUS = 'Ativo'  " +
				"AND SIMULADO = 'N'" +

				"";
		DataMap params = new DataMap();

		// A null or empty concurso leaves the filter off and returns every active, non-simulated
		// row. A value such as "C1" appends the condition and binds it as :concurso rather than
		// splicing it into the SQL text.
		if (!Validacoes.ehNullOuVazio(concurso)) {
			// The leading space is required because the base text ends with 'N' and no trailing
			// blank.
			sql += " AND AC.CONCURSO = :concurso  ";
			params.put("concurso", concurso);
		}

		// ORDER BY is appended last so that it follows the optional filter.
		sql += " ORDER BY AC.CONCURSO  ";

		return this
				.getRepositorio().buscarSQLDTO(sql, params,
						Ly_avaliacao_concurso.class);

	}

	@Override
	public Ly_avaliacao_concurso inserirNaMao(Ly_avaliacao_concurso entidadeNova) {

		// Each step receives null as the old entity and INSERCAO as the operation, which is how
		// the hooks and validators can tell that this is an insert.
		preOperacao(null, entidadeNova,
				techne.data.OperacaoDAO.INSERCAO);
		this.validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		this.validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		this.validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		this.validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		this.validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		this.validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		// CHAVE is not among the written columns: its value comes back from executaInsert. Fields
		// such as ETAPA or VrPorQuestao are read by the listing but never written here.
		String sql = " INSERT INTO LY_AVALIACAO_CONCURSO (CONCURSO, AVALIACAO, MAXOPCOES, MULTIPLAESCOLHA, CARACTERFALTA, POSINI_CANDIDATO, POSICAO, POSINI_IDENTIFICADOR, TAM_IDENTIFICADOR ) "
				+
				" VALUES (:concurso, :avaliacao, :maxopcoes, :multiplaescolha, :caracterfalta, :posiniCandidato, :posicao, :posiniIdentificador, :tamIdentificador) ";

		// adicionar os parâmetros de sql
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("concurso", entidadeNova.getConcurso());
		param.put("avaliacao", entidadeNova.getAvaliacao());
		param.put("maxopcoes", entidadeNova.getMaxopcoes());
		param.put("multiplaescolha", entidadeNova.getMultiplaescolha());
		param.put("caracterfalta", entidadeNova.getCaracterfalta());
		param.put("posiniCandidato", entidadeNova.getPosini_candidato());
		param.put("posicao", entidadeNova.getPosicao());
		param.put("posiniIdentificador", entidadeNova.getPosini_identificador());
		param.put("tamIdentificador", entidadeNova.getTam_identificador());

		// posOperacao runs before executaInsert, so at that point the entity has no CHAVE, and the
		// hook has already run if the insert then throws.
		posOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		String retorno = this.getRepositorio().executaInsert(sql,
				param);

		// new Long(retorno) throws NumberFormatException when retorno is null or not a decimal
		// integer; for example, "42" becomes 42L.
		entidadeNova.setChave(new Long(retorno));

		// The same instance passed in is returned, now carrying its key.
		return entidadeNova;
	}
}

package techne.lyceum.nucleo.rn.dao;

import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

// Validators that check whether a teaching unit can be removed while other records still
// reference it.
public abstract class ServicoUnidadeEnsinoDAOBase extends ServicoDAO<Ly_unidade_ensino> {
	/**
	 * Blocks removal of a teaching unit while LY_CONFIGURACAO still has rows pointing at it. Each
	 * validator below repeats this pattern for one referencing table, with its own message key
	 * suffix.
	 */
	protected void validarReferenceFkConfiguracaoUnid(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		// Only removal is checked. Every other operation returns at once without querying the
		// database.
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONFIGURACAO WHERE  LY_CONFIGURACAO.UNIDADE_ENS = :unidade_ens ";

			// The map key must match the :unidade_ens placeholder in the query exactly, even where
			// the table's column has another name.
			final Map<String, Object> params = new HashMap<String, Object>();
			// The key is read from entidadeVelha, the record as it was before the operation. If it
			// is null, "= NULL" matches no row under SQL comparison rules, so the check passes and
			// the removal continues.
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			// One matching row is enough. DISTINCT 1 reduces any number of matches to a single
			// value, so how many rows reference the unit never matters.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Throwing here stops the removal at the first referencing table found, and no
				// later check runs. The message key embeds the lowercased operation text, which
				// inside this branch always comes from REMOCAO.
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.configuracao"));
			}
		}
	}
	/**
	 * Blocks removal while LY_CONFIG_MATRICULA rows reference the unit.
	 */
	protected void validarReferenceFkConfigMatrUnidade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Here the column is UNIDADE_ENSINO, but the bound parameter is still unidade_ens.
			final String query = " SELECT DISTINCT 1 FROM LY_CONFIG_MATRICULA WHERE  LY_CONFIG_MATRICULA.UNIDADE_ENSINO = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.configmatricula"));
			}
		}
	}
	protected void validarReferenceFkCritAvalUnidCursoUnid(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CRITERIO_AVAL_UNIDADE_CURSO WHERE  LY_CRITERIO_AVAL_UNIDADE_CURSO.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.criterioavalunidadecurso"));
			}
		}
	}
	protected void validarReferenceFkDadosSerasaUnidEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DADOS_SERASA WHERE  LY_DADOS_SERASA.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.dadosserasa"));
			}
		}
	}
	protected void validarReferenceFkDiplGraficaUnidEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DIPLOMA_ASSOC_GRAFICA WHERE  LY_DIPLOMA_ASSOC_GRAFICA.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.diplomaassocgrafica"));
			}
		}
	}
	protected void validarReferenceFkDocDispGlpUnidadeEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPONIVEL_GLP WHERE  LY_DOCENTE_DISPONIVEL_GLP.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docentedisponivelglp"));
			}
		}
	}
	protected void validarReferenceFkDocDispImgRemEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCEN_DISP_IMG_REMOV WHERE  LY_DOCEN_DISP_IMG_REMOV.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docendispimgremov"));
			}
		}
	}
	protected void validarReferenceFkDocDispImgUniEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_IMG WHERE  LY_DOCENTE_DISPON_IMG.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docentedisponimg"));
			}
		}
	}
	protected void validarReferenceFkDocDispParUniEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_PARAM WHERE  LY_DOCENTE_DISPON_PARAM.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docentedisponparam"));
			}
		}
	}
	protected void validarReferenceFkDocFuncaoGlpUnidEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_FUNCAO_GLP WHERE  LY_DOCENTE_FUNCAO_GLP.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docentefuncaoglp"));
			}
		}
	}
	protected void validarReferenceFkFlUnidPerUnidEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_FL_UNIDADE_PERIODO WHERE  LY_FL_UNIDADE_PERIODO.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.flunidadeperiodo"));
			}
		}
	}
	/**
	 * Blocks removal while LY_H_CURR_ALUNO rows reference the unit.
	 */
	protected void validarReferenceFkHCurrUnidEnsino(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The column is UNIDADE_ENSINO here as well, not UNIDADE_ENS.
			final String query = " SELECT DISTINCT 1 FROM LY_H_CURR_ALUNO WHERE  LY_H_CURR_ALUNO.UNIDADE_ENSINO = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.hcurraluno"));
			}
		}
	}
	/**
	 * Blocks removal while LY_ALUNO_COBRANCA rows reference the unit through FACULDADE.
	 */
	protected void validarReferenceFkLyAlunoCobrancaFaculdade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// This table holds the reference in FACULDADE, not UNIDADE_ENS, and that column is
			// compared with the same teaching-unit key.
			final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_COBRANCA WHERE  LY_ALUNO_COBRANCA.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.alunocobranca"));
			}
		}
	}
	protected void validarReferenceFkLyAssGrpCobLyUniEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA WHERE  LY_ASSOC_GRUPO_COBRANCA.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.assocgrupocobranca"));
			}
		}
	}
	protected void validarReferenceFkLyAvaliadoUnidade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// This table names the column UNIDADE and compares it with the teaching-unit key.
			final String query = " SELECT DISTINCT 1 FROM LY_AVALIADO WHERE  LY_AVALIADO.UNIDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.avaliado"));
			}
		}
	}
	/**
	 * Blocks removal while LY_CENTRO_DE_CUSTO rows reference the unit through FACULDADE.
	 */
	protected void validarReferenceFkLyCentrFaculdadeLyFacul(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The unit key is matched against a column named FACULDADE here too.
			final String query = " SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO WHERE  LY_CENTRO_DE_CUSTO.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.centrodecusto"));
			}
		}
	}
	protected void validarReferenceFkLyCodcomposicaoLyUnidade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The column is UNIDADE here, as in LY_AVALIADO.
			final String query = " SELECT DISTINCT 1 FROM LY_CODCOMPOSICAO_ALUNO WHERE  LY_CODCOMPOSICAO_ALUNO.UNIDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.codcomposicaoaluno"));
			}
		}
	}
	protected void validarReferenceFkLyConfiUnidSiteLyFacul(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The reference column is FACULDADE, as in LY_ALUNO_COBRANCA.
			final String query = " SELECT DISTINCT 1 FROM LY_CONFIGURACAO_SITE WHERE  LY_CONFIGURACAO_SITE.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.configuracaosite"));
			}
		}
	}
	protected void validarReferenceFkLyConveniadaLyFaculdade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The reference column is FACULDADE here as well.
			final String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA WHERE  LY_CONVENIADA.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.conveniada"));
			}
		}
	}
	protected void validarReferenceFkLyCursoFacCursoLyFacul(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Any LY_CURSO row whose FACULDADE equals the unit key blocks the removal.
			final String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.curso"));
			}
		}
	}
}

/*
 * Validates and reads the per-discipline summary plan stored in LY_PLANO_DID_PED_RESUMO. On insert
 * or update, validarOperacao requires the core text fields and normalizes the ten flex fields
 * through ServicoFlexFields. On insert it also refuses a discipline that already has a row, using
 * existeDisciplina. planoDididaticoPodeAlterarNaTurma reads the PODE_ALTERAR_TURMA flag, which the
 * class-level plan service uses to permit or block its own writes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoPlanoDidPedResumoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_resumo;
import techne.lyceum.util.Validacoes;

@Service("servicoPlanoDidPedResumoDAO")
public class ServicoPlanoDidPedResumoDAOImpl extends ServicoPlanoDidPedResumoDAOBase implements ServicoPlanoDidPedResumoDAO {

	/**
	 * Validates and may rewrite flex field values; only validarFlexFields uses it.
	 */
	@Autowired
	ServicoFlexFields servicoFlexFields;

	
	@Override
	protected void validarOperacao(Ly_plano_did_ped_resumo entidadeVelha, Ly_plano_did_ped_resumo entidadeNova, OperacaoDAO operacao) {

		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)){
		
			
			// The discipline and four texts are mandatory; supervised activities, bibliography and
			// the flex fields may be empty.
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
			Validacoes.validarCampoObrigatorio(entidadeNova.getEmenta_resumo(), "Ementa Resumo");
			Validacoes.validarCampoObrigatorio(entidadeNova.getObjetivo(), "Objetivo");
			Validacoes.validarCampoObrigatorio(entidadeNova.getMetodologia(), "Metodologia");
			Validacoes.validarCampoObrigatorio(entidadeNova.getCriterio_aval(), "Critério de Avaliação");
			// This runs before the duplicate check, so the entity's flex fields are already
			// rewritten even when the insert is then refused.
			validarFlexFields(entidadeNova);
			
			// Only insertion checks for an existing row with the same discipline; existeDisciplina
			// returns one row per match, so a non-empty list means the discipline already has a
			// summary.
			if(operacao.equals(OperacaoDAO.INSERCAO)  && (!Validacoes.ehNullOuVazio(existeDisciplina(entidadeNova.getDisciplina())))){
				throw new LyceumException(MensagemLyceum.get("servicoPlanoDidPedResumoDAO.validarOperacao.ja.existe.disciplina"));
			}
		
		}
	}

	
	
	
	@Override
	@Transactional
	public Ly_plano_did_ped_resumo buscaPlanoDidPedResumoDisc(String codDisciplina) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Disciplina");

		String sql = "select * from Ly_plano_did_ped_resumo "
				+ "where disciplina = :codDisciplina";

		DataMap param = new DataMap();
		param.put("codDisciplina", codDisciplina);

		// Returns the matching row mapped to the summary entity class.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_plano_did_ped_resumo.class);

	}

	@Override
	public Boolean planoDididaticoPodeAlterarNaTurma(String codDisciplina) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Disciplina");

		String sql = "SELECT PODE_ALTERAR_TURMA FROM LY_PLANO_DID_PED_RESUMO " + "WHERE DISCIPLINA = :codDisciplina"	;

		DataMap param = new DataMap();
		param.put("codDisciplina", codDisciplina);

		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
		
		// A discipline with no summary row allows class-level changes, so a missing summary does
		// not block class plans.
		if(Validacoes.ehNullOuVazio(retorno)){
			return true;
		}
		
		// The comparison is exact and case-sensitive: only "S" allows changes, while "s", "N" or
		// any other value returns false.
		if(retorno.getString("PODE_ALTERAR_TURMA").equals("S"))	{
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Selects a constant for each matching row, so an empty list means the discipline has no
	 * summary. Unlike the interface methods, it does not validate its argument.
	 */
	public List<DataMap> existeDisciplina(String disciplina){
		
		String sql = "select 1 from ly_plano_did_ped_resumo where DISCIPLINA = :disciplina ";
		
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);

		return getRepositorio().buscarSqlMap(sql, param);
	}
	
	private void validarFlexFields(Ly_plano_did_ped_resumo entidade) {

		// A null entity is left unchanged, so callers need not check it first.
		if (entidade == null)
			return;

		// All ten fields follow the same rule. Empty values are skipped, and any other value is
		// replaced by what validarFlexField returns for this table and column, so the entity
		// passed in is changed in place. For example, FL_FIELD_03 holding "x" is sent as
		// ("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_03", "x"), and the result is stored back into
		// FL_FIELD_03.
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {

			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_01", entidade.getFl_field_01()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_02", entidade.getFl_field_02()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_03", entidade.getFl_field_03()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_04", entidade.getFl_field_04()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_05", entidade.getFl_field_05()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_06", entidade.getFl_field_06()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_07", entidade.getFl_field_07()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_08", entidade.getFl_field_08()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_09", entidade.getFl_field_09()));
		}

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_PLANO_DID_PED_RESUMO", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}

}

/*
 * Service for discipline frequency templates (LY_FREQ_DISCIPLINA). On insert and update it passes
 * each non-empty flex field through ServicoFlexFields and stores the returned value back on the
 * entity. It also offers a joined listing with display columns, a plain listing by discipline, and
 * a lookup by discipline and code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoFreqDisciplinaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_freq_disciplina;

/**
 * Implementação de Serviço DAO de Frequência de Disciplina
 * 
 */
@Service("servicoFreqDisciplinaDAO")
@SuppressWarnings("deprecation")
public class ServicoFreqDisciplinaDAOImpl extends ServicoFreqDisciplinaDAOBase implements ServicoFreqDisciplinaDAO {

	/**
	 * Validates and normalises flex field values by table and column name.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void preOperacao(Ly_freq_disciplina entidadeVelha, Ly_freq_disciplina entidadeNova, OperacaoDAO operacao) {
	}

	/**
	 * Only inserts and updates are validated here; removals pass without checks, and entidadeVelha
	 * is not read.
	 */
	@Override
	protected void validarOperacao(Ly_freq_disciplina entidadeVelha, Ly_freq_disciplina entidadeNova, OperacaoDAO operacao) {
		// antes de validar a operação, validar os flex fields
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFields(entidadeNova);
		}

	}

	/**
	 * Each of the ten flex fields is handled the same way: null or empty values are left
	 * untouched, and any other value is replaced by whatever validarFlexField returns for
	 * LY_FREQ_DISCIPLINA and that column.
	 */
	private void validarFlexFields(Ly_freq_disciplina entidade) {

		if (entidade == null)
			return;

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01()))
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_01", entidade.getFl_field_01()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02()))
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_02", entidade.getFl_field_02()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03()))
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_03", entidade.getFl_field_03()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04()))
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_04", entidade.getFl_field_04()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05()))
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_05", entidade.getFl_field_05()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06()))
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_06", entidade.getFl_field_06()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07()))
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_07", entidade.getFl_field_07()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08()))
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_08", entidade.getFl_field_08()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09()))
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_09", entidade.getFl_field_09()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10()))
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_FREQ_DISCIPLINA", "FL_FIELD_10", entidade.getFl_field_10()));

	}
	
	/**
	 * Adds display columns to each template: the teacher's full name through a left join, so it is
	 * null when no teacher matches; the discipline name through an inner join, so templates
	 * without a LY_DISCIPLINA row are omitted; and the subperiod text.
	 */
	@Override
	public List<Ly_freq_disciplina> listar(String disciplina, QueryAttributes queryAttributes) {

		String sql = "select distinct f.*, d.NOME_COMPL as nome_compl,di.NOME as nome_disciplina, ";
		// subperiodo_compl concatenates the subperiod number and its description in SQL Server
		// syntax, for example subperiod 2 described as "Bimestre" gives "2 - Bimestre".
		sql += "convert(varchar,f.SUBPERIODO)+' - '+spl.DESCRICAO as subperiodo_compl,spl.DESCRICAO as subperiodo_descricao from LY_FREQ_DISCIPLINA f ";
		sql += "left join LY_DOCENTE d on f.NUM_FUNC=d.NUM_FUNC ";
		sql += "join LY_DISCIPLINA di on f.DISCIPLINA=di.DISCIPLINA ";
		sql += "left join LY_SUBPERIODO_LETIVO spl on f.SUBPERIODO=spl.SUBPERIODO ";

		DataMap param = new DataMap();
		// A null or empty disciplina adds no WHERE clause, so templates of all disciplines are
		// listed.
		if (!Validacoes.ehNullOuVazio(disciplina)) {

			sql += "where f.Disciplina = :disciplina ";
			param.put("disciplina", disciplina);
		}

		sql += "order by f.ORDEM, f.FREQ_DISCIPLINA";

		return (List<Ly_freq_disciplina>) getRepositorio().buscarSQLDTO(sql, param, Ly_freq_disciplina.class, queryAttributes);

	}
	
	@Override
	public List<Ly_freq_disciplina> listarPorDisciplina(String disciplina) {

		// Unlike listar, this always filters by disciplina and applies no ordering or joins.
		String sql = "select * from LY_FREQ_DISCIPLINA where Disciplina = :disciplina";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		return (List<Ly_freq_disciplina>) getRepositorio().buscarSQLDTO(sql, param, Ly_freq_disciplina.class);

	}

	/**
	 * When either argument is null or empty, the method builds a new blank entity and runs no
	 * query; otherwise it returns whatever the single-result query yields for that discipline and
	 * code.
	 */
	@Transactional
	@Override
	public Ly_freq_disciplina existeRegistro(String disciplina, String freqDisciplina) {
		Ly_freq_disciplina freqDisc;

		if (Validacoes.ehNullOuVazio(disciplina) || Validacoes.ehNullOuVazio(freqDisciplina)) {

			freqDisc = new Ly_freq_disciplina();

		} else {
			String sql = "select * from LY_FREQ_DISCIPLINA where Disciplina = :disciplina and freq_disciplina = :freqDisciplina ";

			DataMap param = new DataMap();
			param.put("disciplina", disciplina);
			param.put("freqDisciplina", freqDisciplina);

			freqDisc = (Ly_freq_disciplina) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_freq_disciplina.class);

		}
		return freqDisc;

	}
	
}

/*
 * Spring service for Ly_provas_por_grupo rows, which hold a disciplina, a grupo, an official prova
 * and a non-official prova. On insert or update, validarOperacao requires those four fields. It
 * also throws when ly_prova_discip has no row for the same disciplina and prova marked E_OFICIAL =
 * 'N'. The listing joins ly_prova_discip and ly_disciplina to add the description and the
 * disciplina's full name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoProvasPorGrupoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_provas_por_grupo;
import techne.lyceum.util.Validacoes;

@Service("servicoProvasPorGrupoDAO")
public class ServicoProvasPorGrupoDAOImpl extends ServicoProvasPorGrupoDAOBase implements ServicoProvasPorGrupoDAO {

	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void validarOperacao(Ly_provas_por_grupo entidadeVelha, Ly_provas_por_grupo entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates are checked, and operacao must not be null.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
			Validacoes.validarCampoObrigatorio(entidadeNova.getProva_oficial(), "Prova Oficial");
			Validacoes.validarCampoObrigatorio(entidadeNova.getGrupo(), "Grupo");
			Validacoes.validarCampoObrigatorio(entidadeNova.getProva_nao_oficial(), "Prova Não Oficial");

			// The empty checks keep the lookup from running without both keys. An empty result
			// means the prova is either missing for that disciplina or not marked 'N', and the
			// message is filled in with the prova code.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDisciplina()) && !Validacoes.ehNullOuVazio(entidadeNova.getProva_nao_oficial()) &&
					Validacoes.ehNullOuVazio(existeProvaNaoOficial(entidadeNova.getDisciplina(), entidadeNova.getProva_nao_oficial()))) {
				throw new LyceumException(MensagemLyceum.getReplace("ServicoProvasPorGrupoDAO.validarOperacao.prova.deve.ser.nao.oficial", entidadeNova.getProva_nao_oficial()));
			}
		}
	}
	
	/**
	 * Public but not declared in the interface. It serves as an existence test: a non-empty list
	 * means ly_prova_discip holds that prova for the disciplina with E_OFICIAL = 'N'.
	 */
	public List<DataMap> existeProvaNaoOficial(String disciplina, String provaNaoOficial) {
		String sql = "select * from ly_prova_discip where DISCIPLINA = :disciplina and prova = :provaNaoOficial and E_OFICIAL = 'N' ";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("provaNaoOficial", provaNaoOficial);
		return getRepositorio().buscarSqlMap(sql, param);
	}

	@Override
	protected void preOperacao(Ly_provas_por_grupo entidadeVelha, Ly_provas_por_grupo entidadeNova, OperacaoDAO operacao) {
		operacao.equals(OperacaoDAO.INSERCAO);
	}

	private void validarFlexFields(Ly_provas_por_grupo entidade) {
		if (entidade == null) {
			return;
		}
	}

	@Override
	public List<Ly_provas_por_grupo> listar(String disciplina, String grupoProva, String provaOficial) {
		// The inner joins drop any row whose non-official prova or disciplina has no matching
		// record, even when no filter is given. descricao and nome_disciplina are selected
		// alongside g.* for the DTO mapping.
		String sql = "select g.*, p.descricao,d.nome_compl as nome_disciplina from ly_provas_por_grupo g " +
				"join ly_prova_discip p on g.PROVA_NAO_OFICIAL=p.PROVA and g.DISCIPLINA=p.DISCIPLINA " +
				"join ly_disciplina d on g.disciplina=d.disciplina " +
				"where 1=1 ";
		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and g.DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(grupoProva)) {
			sql += "and g.GRUPO = :grupoProva ";
			param.put("grupoProva", grupoProva);
		}
		if (!Validacoes.ehNullOuVazio(provaOficial)) {
			sql += "and g.PROVA_OFICIAL = :provaOficial ";
			param.put("provaOficial", provaOficial);
		}
		// Each filter fragment ends with a space, so ORDER BY joins cleanly. Rows sort by grupo
		// and then by official prova.
		sql += "order by g.grupo, g.prova_oficial";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_provas_por_grupo.class);
	}
	
	@Override
	public List<Ly_provas_por_grupo> existeProvaPorGrupo(String disciplina, String prova) {
		// Both values are bound as given, with no empty check. An empty list means no row uses
		// that non-official prova for the disciplina.
		String sql = "select * from Ly_provas_por_grupo where DISCIPLINA = :disciplina and prova_nao_oficial = :prova ";
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("prova", prova);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_provas_por_grupo.class);
	}

}

/*
 * Reads one student's Ly_area_trab_concl records and lists the items of the 'Grande Área' table in
 * HD_TABELAITEM. Those items supply the descriptions for the records' AREA_TRAB codes.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoAreaTrabConclDAOBase;
import techne.lyceum.nucleo.tabela.Ly_area_trab_concl;

@Service("servicoAreaTrabConclDAO")
public class ServicoAreaTrabConclDAOImpl extends ServicoAreaTrabConclDAOBase implements ServicoAreaTrabConclDAO {

	/**
	 * aluno is checked as a required field before any SQL runs. The inner join keeps only area
	 * codes found among the 'Grande Área' items. Rows come in CHAVE order, with the item
	 * description as AREA_TRAB_DESCR.
	 */
	@Override
	public List<Ly_area_trab_concl> listar(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		StringBuilder consulta = new StringBuilder(" SELECT LY_AREA_TRAB_CONCL.*, ");
		consulta.append(" HD_TABELAITEM.DESCR AREA_TRAB_DESCR ");
		consulta.append(" FROM LY_AREA_TRAB_CONCL ");
		consulta.append(" JOIN HD_TABELAITEM ");
		consulta.append(" ON LY_AREA_TRAB_CONCL.AREA_TRAB = HD_TABELAITEM.ITEM AND HD_TABELAITEM.TABELA = 'Grande Área' ");
		consulta.append(" WHERE ALUNO = :aluno ");
		consulta.append(" ORDER BY LY_AREA_TRAB_CONCL.CHAVE ");
		Map<String, Object> pars = new HashMap<>();
		pars.put("aluno", aluno);
		return getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_area_trab_concl.class);
	}
	
	@Override
	public List<DataMap> listarAreas(String codigo, String descricao) {
		StringBuilder consulta = new StringBuilder(" SELECT ITEM, DESCR FROM HD_TABELAITEM ");
		consulta.append(" WHERE TABELA = 'Grande Área' ");
		// Each named parameter appears twice, so a null value switches its filter off.
		consulta.append(" AND (((:codigo is not null) and (ITEM like :codigo)) or (:codigo is null)) and ");
		consulta.append(" (((:descricao is not null) and (DESCR like :descricao)) or (:descricao is null)) ");
		
		Map<String, Object> pars = new HashMap<>();
		// Non-null inputs become substring patterns, so codigo "12" is bound as "%12%". A null
		// input stays null and disables its filter.
		pars.put("codigo", codigo==null?null:(new StringBuilder("%").append(codigo).append("%").toString()));
		pars.put("descricao", descricao==null?null:(new StringBuilder("%").append(descricao).append("%").toString()));
		
		return getRepositorio().buscarSqlMap(consulta.toString(), pars);
	}	

	@Override
	protected void validarOperacao(Ly_area_trab_concl entidadeVelha, Ly_area_trab_concl entidadeNova, OperacaoDAO operacao) {
	}
}

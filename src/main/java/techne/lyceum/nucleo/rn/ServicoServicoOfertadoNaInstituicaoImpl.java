/*
 * Answers service-catalogue queries against LY_TABELA_SERVICOS and related tables through the
 * injected Repositorio. Most methods build SQL or JPQL text with named parameters and add a filter
 * clause for each argument that is given. The student-facing listing runs the catalogue query and
 * then asks ServicoSecretariaVirtual to recompute the unit cost of every returned row for that
 * student. The prepaid check is handed to a stored procedure wrapper. Spring sets both
 * collaborators through setters, and they must be in place before any method runs; no other state
 * is kept between calls.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.storedprocedures.S_forcaservicoprepago;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the interface name, so lookups by that bean name get this implementation.
 */
@Service("ServicoServicoOfertadoNaInstituicao")
public class ServicoServicoOfertadoNaInstituicaoImpl implements
		ServicoServicoOfertadoNaInstituicao {
	
	/**
	 * Runs every query and the stored procedure call; set once by Spring through setRepositorio.
	 */
	private Repositorio repositorio;
	/**
	 * Used only to recompute per-student unit costs in listarServicosSolicitaveisParaAtendimento.
	 */
	private ServicoSecretariaVirtual servicoSecretariaVirtual;
	
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoSecretariaVirtual(ServicoSecretariaVirtual servicoSecretariaVirtual) {
		this.servicoSecretariaVirtual = servicoSecretariaVirtual;
	}
	
	public List<DataMap> listarServicosSolicitaveisParaAtendimento(String codAluno, String codServico){
		
		// The student code is required because it is bound into three places in the query below,
		// including the course-restriction check.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");		
		
		// pagamento_pre_execucao is forced to 'S' when the student lacks either a non-cancelled,
		// non-waived, non-locked enrollment in the current period or an allocated pre-enrollment
		// in it, and the service is configured 'N' with a cost above zero. Example: a student with
		// a current enrollment but no allocated pre-enrollment, asking for a service with cost 10
		// and flag 'N', gets 'S'. Rows are further limited to services that are requestable, for
		// students, active, and restricted either to the student's course or to no course.
		StringBuilder consulta = new StringBuilder(
				"SELECT\r\n"
			+	"    ly_tabela_servicos.servico, \r\n" 
			+ 	"    ly_tabela_servicos.descricao, \r\n" 
			+	"    ly_tabela_servicos.custo_unitario as custoUnitario, \r\n"
			+	"    ly_tabela_servicos.prazo_entrega, \r\n" 
			+	"    ly_tabela_servicos.revisao_prova, \r\n"
			+	"    ly_tabela_servicos.codigo_lanc, \r\n" 
			+	"    ly_cod_lanc.prazo_pagto, \r\n"
			+	"    ly_cod_lanc.num_parcelas, \r\n"
			+	"    ly_tabela_servicos.relatorio, \r\n"
			+	"    ly_tabela_servicos.solicitavel, \r\n"
			+	"    ly_tabela_servicos.tipo, \r\n"
			+	"    ly_tabela_servicos.num_solicit_nao_pagas,\r\n"
			+	"    case when (not exists(\r\n"
			+	"      SELECT 1\r\n"
			+	"      FROM LY_MATRICULA M \r\n"
			+	"      JOIN LY_PERIODO_LETIVO PL ON (M.ANO = PL.ANO AND M.SEMESTRE = PL.PERIODO)\r\n"
			+	"      WHERE m.SIT_MATRICULA NOT IN ('Cancelado', 'Dispensado', 'Trancado')\r\n"
			+	"      and getdate() between pl.DT_INICIO and PL.DT_FIM\r\n"
			+	"      AND M.ALUNO = :codAluno\r\n"
			+	"    ) or not exists(\r\n"
			+	"      SELECT 1\r\n"
			+	"      FROM LY_PRE_MATRICULA PM \r\n"
			+	"      JOIN LY_PERIODO_LETIVO PL ON (PM.ANO = PL.ANO AND PM.SEMESTRE = PL.PERIODO)\r\n"
			+	"      WHERE PM.ALOCADO = 'S'\r\n"
			+	"      and getdate() between pl.DT_INICIO and PL.DT_FIM\r\n"
			+	"      and PM.ALUNO = :codAluno\r\n"
			+	"    )) and LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO = 'N' and ly_tabela_servicos.custo_unitario > 0 then\r\n"
			+	"    'S'\r\n"
			+	"    else\r\n"
			+	"         LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO\r\n"
			+	"    end as pagamento_pre_execucao\r\n"
			+	"FROM \r\n"
			+	"    ly_tabela_servicos \r\n"
			+	"LEFT OUTER JOIN ly_cod_lanc \r\n"
			+	"  ON ly_tabela_servicos.codigo_lanc = ly_cod_lanc.codigo_lanc\r\n"
			+	"WHERE \r\n"
			+	"  1 = 1\r\n"
			+	"    AND ly_tabela_servicos.solicitavel = 'S' \r\n"
			+	"    AND ly_tabela_servicos.aluno = 'S' \r\n"			
			+	"    AND ly_tabela_servicos.ativo = 'S' \r\n"
			+   "    AND EXISTS( SELECT aluno FROM   vw_aluno a, vw_servico_restrito_curso v \r\n"
			+   "                WHERE v.servico = ly_tabela_servicos.servico \r\n"
			+   "                AND (v.curso = a.curso OR v.curso IS NULL) \r\n"
			+   "        AND a.aluno = :codAluno) \r\n");
		
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		// Only null skips this filter; an empty string still adds it and then matches only a
		// service coded ''.
		if (codServico != null) {
			consulta.append("AND ly_tabela_servicos.servico = :codServico ");
			pars.put("codServico", codServico);
		}
		// ORDER BY must come after every optional AND clause, so it is appended last.
		consulta.append(" ORDER BY ly_tabela_servicos.servico");		
				
		List<DataMap> servicosSolicitaveis = repositorio.buscarSqlMap(consulta.toString(),pars);
		
		// The cost read from the table under the key custoUnitario is overwritten for each row
		// with the value computed for this student, so callers see the student-specific price.
		for (DataMap m : servicosSolicitaveis){
			BigDecimal custo = servicoSecretariaVirtual.calculaCustoUnitario(codAluno,m);
			m.put("custoUnitario", custo);
		}		
		
		return servicosSolicitaveis;
		
	}
	
	
	@Override
	public List<DataMap> listarKitsDeServicos(String codKit, String descKit) {
		// This is JPQL over the Kit entity, not SQL, so it runs through buscarJPQLMap. The
		// always-true 1=1 lets each optional clause start with AND.
		StringBuilder consulta = new StringBuilder("SELECT k.kit as codKit, k.descricao as descricao from Kit k where 1=1 ");
		DataMap pars = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codKit)){
			consulta.append(" AND k.kit = :codKit ");
			pars.put("codKit", codKit);			
		}
		
		if(!Validacoes.ehNullOuVazio(descKit)){
			consulta.append(" AND k.descricao like :descKit ");
			// The description is wrapped for a contains match, e.g. "Bas" becomes "%Bas%".
			pars.put("descKit", new StringBuilder("%").append(descKit).append("%").toString());
		}
		
		consulta.append(" ORDER BY k.kit");
		List<DataMap> kitServicos = repositorio.buscarJPQLMap(consulta.toString(), pars);
		
		return kitServicos;
	}
	
	@Override
	public List<DataMap> listarServicosDoKit(String codKit) {
		Validacoes.validarCampoObrigatorio(codKit, "Código do Kit");
		// Reads the service code and description through the kit-service association and filters
		// on the kit part of its composite id.
		StringBuilder consulta = new StringBuilder("SELECT ks.servicoSecretaria.servico as codServico, ks.servicoSecretaria.descricao as descricao from KitServicos ks WHERE ks.id.kit =:codKit ORDER BY ks.servicoSecretaria.servico");
		DataMap pars = new DataMap();		
		pars.put("codKit", codKit);
	
		return repositorio.buscarJPQLMap(consulta.toString(), pars);
	}
	
	@Override
	public List<DataMap> listarServicosSolicitaveisDaInstituicao(String tipoServico) {
		
		StringBuilder consulta = new StringBuilder(
			" SELECT servico, descricao  FROM LY_TABELA_SERVICOS " +
			" WHERE (solicitavel = 'S' or solicitavel_web = 'S') " +
			" AND ativo = 'S' " +
			" AND ((:tipoServico IS NOT NULL AND tipo = :tipoServico) OR :tipoServico IS NULL) " +
			" ORDER BY SERVICO ");
		
		DataMap pars = new DataMap();
		pars.put("tipoServico", tipoServico);		
		return repositorio.buscarSqlMap(consulta.toString(),pars);		
	}
	
	public String obterTipoDoServico(String codServico){
		
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");		
			
		StringBuilder consulta = new StringBuilder(
				" SELECT  TIPO_SERVICO  FROM LY_TABELA_SERVICOS "+
				" WHERE SERVICO = :codServico");
		
		DataMap pars = new DataMap();
		pars.put("codServico", codServico);
		
		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta.toString(),pars);
		String tipoServico = null;
		// Returns null when no row has the given code.
		if (resultado != null) tipoServico = resultado.getString("TIPO_SERVICO");
		
		return tipoServico;
	}
	@Override
	@Transactional
	public List<DataMap> listarServicosGeral(String codServico, String solicitavel, String solicitavelWeb, String tipoServico) {
		DataMap param = new DataMap();
		// GRUPO falls back to the literal 'Tipo não definido' when TIPO is null, so every row has
		// a group label.
		String sql = "SELECT isnull(SE.TIPO,'Tipo não definido') AS GRUPO, SE.*, CL.DESCRICAO AS DESCRICAO_COD_LANC from LY_TABELA_SERVICOS SE "
				+ " LEFT JOIN LY_COD_LANC CL ON SE.CODIGO_LANC = CL.CODIGO_LANC "
				+ "WHERE 1=1 ";
		
		if (!Validacoes.ehNullOuVazio(codServico)) {
			sql += " AND SE.SERVICO = :codServico ";
			param.put("codServico", codServico);
		}
		
		if (!Validacoes.ehNullOuVazio(solicitavel)) {
			sql += " AND SE.SOLICITAVEL = :solicitavel ";
			param.put("solicitavel", solicitavel);
		}
		
		if (!Validacoes.ehNullOuVazio(solicitavelWeb)) {
			sql += " AND SE.SOLICITAVEL_WEB = :solicitavelWeb ";
			param.put("solicitavelWeb", solicitavelWeb);
		}
		
		if (!Validacoes.ehNullOuVazio(tipoServico)) {
			sql += " AND SE.TIPO = :tipoServico ";
			param.put("tipoServico", tipoServico);
		}
		
		List<DataMap> retorno = repositorio.buscarSqlMap(sql, param);
		
		// Callers never receive null; a null or empty result becomes a new empty list.
		return retorno != null && !retorno.isEmpty() ? retorno : new ArrayList<>();
		
	}
	@Override
	@Transactional
	public List<DataMap> listarServicos(String codServico, String descServico, String solicitavel) {
		DataMap param = new DataMap();
		String sql = "SELECT SERVICO, DESCRICAO FROM LY_TABELA_SERVICOS WHERE 1=1 ";
		if(!Validacoes.ehNullOuVazio(codServico)){
			sql += " AND SERVICO = :codServico ";
			param.put("codServico", codServico);
		}
		if(!Validacoes.ehNullOuVazio(descServico)){
			sql += " and DESCRICAO like :descServico " ;
			// The description is matched as a substring by wrapping it in %.
			param.put("descServico", new StringBuilder("%").append(descServico).append("%").toString());
		}
				
		if (!Validacoes.ehNullOuVazio(solicitavel)) {
			sql += " and SOLICITAVEL = :solicitavel ";
			param.put("solicitavel", solicitavel);
		}
		
		List<DataMap> retorno = repositorio.buscarSqlMap(sql, param);
		
		// As in listarServicosGeral, null or empty results become a new empty list.
		return retorno != null && !retorno.isEmpty() ? retorno : new ArrayList<>();
		
	}
	@Override
	public List<DataMap> listarServicosDisponiveisNaInstituicaoPgtoPreExecucao() {
		
		// Selects web-requestable services with pre-execution payment 'N' that have no row in
		// LY_PARAMETROS_SERVICOS.
		String sql = " SELECT  SERVICO, DESCRICAO FROM LY_TABELA_SERVICOS  \t "+
					"\t\tWHERE SERVICO not in ("+
					"\t\t\t\t\t\t\t\t\tSELECT SERVICO FROM LY_PARAMETROS_SERVICOS"+
					")"+
					"\t\t\t\tAND PAGAMENTO_PRE_EXECUCAO ='N'"+
					"\t\t\t\t\t\t\tAND SOLICITAVEL_WEB = 'S'"+
					"\t\t\t\t\t\t\t\tORDER BY SERVICO"+
					"\t\t\t\t\t\t\t\t";
		List<DataMap> busca = repositorio.buscarSqlMap(sql);
		
		if(!Validacoes.ehNullOuVazio(busca)){
			
			for(DataMap servico:busca){
				// Builds a combined label, e.g. code 10 and description "Histórico" give "10 -
				// Histórico", which is then used for ordering.
				servico.put("descrservico", String.format("%s - %s",servico.getString("SERVICO"),servico.getString("DESCRICAO")));
			}
			// The list is passed to DataMap.orderBy keyed on the combined label and returned.
			DataMap.orderBy(busca, "descrservico");
			return busca;
			
		}
		
		return busca;

	}
	
	
	@Override
	public List<DataMap> listarTipoQtdMaxima(){
		
		// The list is fixed: TIPO_MAX_QTDE_SOLIC holds the stored value and DESC holds the
		// accented display text.
		List<DataMap> listas = new ArrayList<>();
		
		
		DataMap lista1 = new DataMap();
		lista1.put("TIPO_MAX_QTDE_SOLIC","Geral" );
		lista1.put("DESC", "Geral");
		listas.add(lista1);
		
		DataMap lista2 = new DataMap();
		lista2.put("TIPO_MAX_QTDE_SOLIC","Periodo Letivo" );
		lista2.put("DESC","Período Letivo" );
		listas.add(lista2);
		
		
		return listas;
	}
	
	@Override
	public boolean alteraServicoParaPrepago(String codAluno, String servico) {
		// The procedure takes the student and service as inputs and fills the output flag on the
		// same Params object, which is read after execute returns.
		S_forcaservicoprepago.Params forcaServicoPrePago = new S_forcaservicoprepago.Params();
		forcaServicoPrePago.setP_aluno(codAluno);
		forcaServicoPrePago.setP_servico(servico);
		S_forcaservicoprepago.execute(repositorio, forcaServicoPrePago);
		
		// Only "S" in any letter case gives true; any other value gives false.
		if(forcaServicoPrePago.getP_forcaservicoprepago().equalsIgnoreCase("S")){
			return true;
		}else {
			return false;
		}
	 
	}
	

}

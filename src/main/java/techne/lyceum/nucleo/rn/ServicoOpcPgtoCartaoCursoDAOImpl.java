/*
 * Spring service that keeps the courses enabled for a card payment option within a teaching unit
 * (table LY_OPC_PGTO_CARTAO_CURSO). Its validarOperacao override requires payment option, teaching
 * unit and course on inserts and updates. It also blocks a removal while rows in
 * LY_OPC_PGTO_CART_UNID_FIS still reference the same payment option and course. The read methods
 * build native SQL with named parameters for getRepositorio(): a filtered grid, teaching-unit
 * lookups limited to units enabled for the payment option, and a course dropdown per teaching
 * unit.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOpcPgtoCartaoCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_curso;
import techne.lyceum.util.Validacoes;

@Service(value="ServicoOpcPgtoCartaoCursoDAO")
public class ServicoOpcPgtoCartaoCursoDAOImpl extends ServicoOpcPgtoCartaoCursoDAOBase implements ServicoOpcPgtoCartaoCursoDAO {

	/**
	 * Inserts and updates check the new entity's fields in the same order, so the first missing
	 * field names the error.
	 */
	@Override
	protected void validarOperacao(Ly_opc_pgto_cartao_curso entidadeVelha, Ly_opc_pgto_cartao_curso entidadeNova, OperacaoDAO operacao) {
		if (OperacaoDAO.INSERCAO.equals(operacao)) {
			if (Validacoes.ehNullOuVazio(entidadeNova.getOpcao_pgto()))
				throw new LyceumException("Fornecer a Opção de Pagamento.");
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getUnidade_ens()))
				throw new LyceumException("Fornecer a Unidade de Ensino.");
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getCurso()))
				throw new LyceumException("Fornecer o Curso.");
		}
		
		if (OperacaoDAO.ALTERACAO.equals(operacao)) {
			if (Validacoes.ehNullOuVazio(entidadeNova.getOpcao_pgto()))
				throw new LyceumException("Fornecer a Opção de Pagamento.");
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getUnidade_ens()))
				throw new LyceumException("Fornecer a Unidade de Ensino.");
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getCurso()))
				throw new LyceumException("Fornecer o Curso.");
		}

		// Removal reads the payment option and course from entidadeVelha, not entidadeNova, and is
		// refused while a dependent physical-unit row exists.
		if (OperacaoDAO.REMOCAO.equals(operacao)) {
			if (existeUnidadeFisicaAssociadaAoCurso(entidadeVelha.getOpcao_pgto(), entidadeVelha.getCurso()))
				throw new LyceumException("Existe(m) Unidade(s) Física(s) associada ao Curso.");
		}
	}

	/**
	 * Verifica se existe Unidade Física associada ao curso na opção de pagamento
	 * (LY_OPC_PGTO_CART_UNID_FIS).
	 */		
	private boolean existeUnidadeFisicaAssociadaAoCurso(Long opcao_pgto, String curso) {
		// Both keys are checked as required before the query runs. The lookup matches on payment
		// option and course only, so a physical-unit row under any teaching unit blocks the
		// removal.
		Validacoes.validarCampoObrigatorio(opcao_pgto, "Opção de Cartão");
		Validacoes.validarCampoObrigatorio(curso, "Curso");
	
		final String consulta = "SELECT 1 from LY_OPC_PGTO_CART_UNID_FIS where opcao_pgto = :opcao_pgto and curso = :curso " ;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("opcao_pgto", opcao_pgto);
		params.put("curso", curso);

		return getRepositorio().existeRegistroSql(consulta, params);
	}
	
	
	/**
	 * Every row of the table as entity objects, unfiltered and unordered.
	 */
	@Override
	public List<Ly_opc_pgto_cartao_curso> listar(){
		StringBuilder sql = new StringBuilder("SELECT * from Ly_opc_pgto_cartao_curso ");
	
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_opc_pgto_cartao_curso.class);
	}
	
	/**
	 * Lists the course links of one payment option with the teaching unit name and course name,
	 * sorted by course code. Inner joins leave out links whose course or teaching unit has no
	 * match.
	 */
	@Override
	public List<DataMap> listarCursosGrid(String opcao_pgto, String unidade_ens, String curso){
		// Blank filters become null so the ':x is null' branch in the SQL ignores them; for
		// example, curso "" shows every course. The payment option has no null branch, so a blank
		// one returns no rows.
		unidade_ens = (Validacoes.ehNullOuVazio(unidade_ens) ? null : unidade_ens);
		opcao_pgto = (Validacoes.ehNullOuVazio(opcao_pgto) ? null : opcao_pgto);
		curso = (Validacoes.ehNullOuVazio(curso) ? null : curso);
		
		String sSQL = " SELECT opc.OPCAO_PGTO OPCAO_PGTO, opc.UNIDADE_ENS UNIDADE_ENS, u.NOME_COMP NOME_COMP, opc.CURSO, c.NOME CURSO_DESCR "
						+" FROM LY_OPC_PGTO_CARTAO_CURSO opc, LY_CURSO c, LY_UNIDADE_ENSINO u "
						+" Where 	opc.CURSO = c.CURSO and opc.UNIDADE_ENS = u.UNIDADE_ENS "
						+ "		  and ((:opcao_pgto is not null and opc.OPCAO_PGTO = :opcao_pgto)) "
						+ "		  and ((:unidade_ens is null) or (:unidade_ens is not null and opc.UNIDADE_ENS = :unidade_ens)) "
						+ "		  and ((:curso is null) or (:curso is not null and opc.CURSO = :curso)) "
					    + " ORDER BY opc.CURSO";	
			
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidade_ens", unidade_ens);
		params.put("opcao_pgto", opcao_pgto);
		params.put("curso", curso);
		StringBuilder sql = new StringBuilder(sSQL);

		return getRepositorio().buscarSqlMap(sSQL.toString(), params);
	}
	
	/**
	 * Teaching units enabled for the payment option, optionally filtered by exact code and by a
	 * name fragment, with no ordering.
	 */
	@Override
	public List<DataMap> listaFaculdadesOpcCursoTodas(String codInstituicao, String nomeCompletoInstituicao, String OpcaOpgto){
		
		String consulta = " SELECT DISTINCT U.UNIDADE_ENS faculdade, u.NOME_COMP nome_comp "
				+ " FROM LY_OPC_PGTO_CARTAO_UNID opu, LY_UNIDADE_ENSINO U "
				+ " WHERE opu.UNIDADE_ENS = U.UNIDADE_ENS "
				+ "		and opu.OPCAO_PGTO = :OpcaOpgto "
				+ "		and (((:codInstituicao is not null) and (U.UNIDADE_ENS = :codInstituicao)) or (:codInstituicao is null)) "
				+ "		and (((:nomeCompletoInstituicao is not null) and (u.NOME_COMP like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) ";

		Map<String, Object> pars=new HashMap<String, Object>();
		pars.put("codInstituicao", codInstituicao);
		// The name is wrapped in % so LIKE matches it anywhere; for example, "Norte" becomes
		// "%Norte%". A null name stays null and turns that filter off.
		pars.put("nomeCompletoInstituicao", (nomeCompletoInstituicao == null ? null : new StringBuilder().append("%").append(nomeCompletoInstituicao).append("%").toString()));
		pars.put("OpcaOpgto", OpcaOpgto);	
		List<DataMap> dadosInstituicoes = this.getRepositorio().buscarSqlMap(consulta,pars);

		return dadosInstituicoes;
	}
	
	/**
	 * Runs the same query with the same parameters as listaFaculdadesOpcCursoTodas: the payment
	 * option's teaching units, filtered by an optional code and name fragment.
	 */
	@Override
	public List<DataMap> listaFaculdadesOpcCurso(String codInstituicao, String nomeCompletoInstituicao, String OpcaOpgto){
		
		String consulta = " SELECT DISTINCT U.UNIDADE_ENS faculdade, u.NOME_COMP nome_comp "
				+ " FROM LY_OPC_PGTO_CARTAO_UNID opu, LY_UNIDADE_ENSINO U "
				+ " WHERE opu.UNIDADE_ENS = U.UNIDADE_ENS "
				+ "		and opu.OPCAO_PGTO = :OpcaOpgto "
				+ "		and (((:codInstituicao is not null) and (U.UNIDADE_ENS = :codInstituicao)) or (:codInstituicao is null)) "
				+ "		and (((:nomeCompletoInstituicao is not null) and (u.NOME_COMP like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) ";

		Map<String, Object> pars=new HashMap<String, Object>();
		pars.put("codInstituicao", codInstituicao);
		pars.put("nomeCompletoInstituicao", (nomeCompletoInstituicao == null ? null : new StringBuilder().append("%").append(nomeCompletoInstituicao).append("%").toString()));
		pars.put("OpcaOpgto", OpcaOpgto);	
		List<DataMap> dadosInstituicoes = this.getRepositorio().buscarSqlMap(consulta,pars);

		return dadosInstituicoes;
	}
	
	/**
	 * Teaching units enabled for the payment option as dropdown entries, with nome_comp relabelled
	 * as 'code - name' and sorted by code.
	 */
	@Override
	public List<DataMap> listaFaculdadesOpcCursoDrop(String OpcaOpgto){
		
		String consulta = " SELECT DISTINCT U.UNIDADE_ENS faculdade, U.UNIDADE_ENS + ' - ' + u.NOME_COMP nome_comp "
				+ " FROM LY_OPC_PGTO_CARTAO_UNID opu, LY_UNIDADE_ENSINO U "
				+ " WHERE opu.UNIDADE_ENS = U.UNIDADE_ENS "
				+ "		and opu.OPCAO_PGTO = :OpcaOpgto "
				+ " ORDER BY U.UNIDADE_ENS ";

		Map<String, Object> pars=new HashMap<String, Object>();
		pars.put("OpcaOpgto", OpcaOpgto);	
		List<DataMap> dados = this.getRepositorio().buscarSqlMap(consulta,pars);

		return dados;
	}
	
	/**
	 * Every course whose FACULDADE equals the teaching unit, labelled 'code - name' and sorted by
	 * code. Unlike the other lookups, this one does not consult the payment option.
	 */
	@Override
	public List<DataMap> listaCursoDrop(String unidade_ens){

		String consulta = " SELECT CURSO, CURSO + ' - ' + NOME NOME "
				+ " FROM LY_CURSO "
				+ " WHERE FACULDADE = :unidade_ens "
				+ " ORDER BY CURSO ";

		Map<String, Object> pars=new HashMap<String, Object>();
		pars.put("unidade_ens", unidade_ens);

		List<DataMap> dados = this.getRepositorio().buscarSqlMap(consulta,pars);

		return dados;
	}
}

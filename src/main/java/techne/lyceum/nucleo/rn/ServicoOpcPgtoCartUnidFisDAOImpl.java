/*
 * Spring service that keeps the rows linking a card payment option, a teaching unit and a course
 * to a physical unit (table LY_OPC_PGTO_CART_UNID_FIS). Writes are checked by its validarOperacao
 * override of the inherited base class, which needs all three key fields on inserts and updates.
 * The read methods build native SQL with named parameters and pass it to getRepositorio(). One
 * feeds a filtered grid, and the others feed dropdowns that narrow teaching unit, course and
 * physical unit to those already tied to the chosen payment option.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOpcPgtoCartUnidFisDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cart_unid_fis;
import techne.lyceum.util.Validacoes;

@Service(value="ServicoOpcPgtoCartUnidFisDAO")
public class ServicoOpcPgtoCartUnidFisDAOImpl extends ServicoOpcPgtoCartUnidFisDAOBase implements ServicoOpcPgtoCartUnidFisDAO {

	/**
	 * Inserts and updates both require payment option, teaching unit and course on the new entity.
	 * They are checked in that order, so the first missing one names the error. Any other
	 * operation passes here without a check.
	 */
	@Override
	protected void validarOperacao(Ly_opc_pgto_cart_unid_fis entidadeVelha, Ly_opc_pgto_cart_unid_fis entidadeNova, OperacaoDAO operacao) {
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
		
	}

	/**
	 * Returns every row of the table mapped to entity objects, with no filter or ordering.
	 */
	@Override
	public List<Ly_opc_pgto_cart_unid_fis> listar(){
		StringBuilder sql = new StringBuilder("SELECT * from Ly_opc_pgto_cart_unid_fis ");

		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_opc_pgto_cart_unid_fis.class);
	}
	
	/**
	 * Lists the physical-unit links of one payment option for a grid, with teaching unit and
	 * course descriptions, sorted by physical unit code.
	 */
	@Override
	public List<DataMap> listarUnidadeFisicaGrid(String opcao_pgto, String unidade_ens, String curso, String unidade_fis){
		// Blank filters become null so the matching ':x is null' branch in the SQL switches that
		// filter off; for example, unidade_ens "" lists every teaching unit. The payment option
		// has no null branch, so without it no row comes back.
		unidade_ens = (Validacoes.ehNullOuVazio(unidade_ens) ? null : unidade_ens);
		opcao_pgto = (Validacoes.ehNullOuVazio(opcao_pgto) ? null : opcao_pgto);
		curso = (Validacoes.ehNullOuVazio(curso) ? null : curso);
		unidade_fis = (Validacoes.ehNullOuVazio(unidade_fis) ? null : unidade_fis);
		
		// Inner joins to physical unit, course and teaching unit supply the description columns. A
		// link row whose code has no match in any one of those tables is therefore not listed.
		String sSQL = " SELECT "
							+ "	ouf.OPCAO_PGTO OPCAO_PGTO, ouf.UNIDADE_ENS UNIDADE_ENS, uensino.nome_comp UNIDADE_ENS_DESCR, "
							+ "			ouf.CURSO CURSO, c.NOME CURSO_DESCR, ouf.UNIDADE_FIS UNIDADE_FIS, u.NOME_COMP "
							+ " FROM LY_OPC_PGTO_CART_UNID_FIS ouf, LY_UNIDADE_FISICA u, LY_CURSO c, LY_UNIDADE_ENSINO uensino "
							+ " Where ouf.UNIDADE_FIS = u.UNIDADE_FIS and ouf.CURSO = c.CURSO and ouf.UNIDADE_ENS = uensino.UNIDADE_ENS "
							+ "		  and ((:opcao_pgto is not null and ouf.OPCAO_PGTO = :opcao_pgto)) "
							+ "		  and ((:unidade_ens is null) or (:unidade_ens is not null and ouf.UNIDADE_ENS = :unidade_ens)) "
							+ "		  and ((:curso is null) or (:curso is not null and ouf.CURSO = :curso)) "
							+ "		  and ((:unidade_fis is null) or (:unidade_fis is not null and ouf.UNIDADE_FIS = :unidade_fis)) "
							+ " ORDER BY ouf.UNIDADE_FIS";	
			
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidade_ens", unidade_ens);
		params.put("opcao_pgto", opcao_pgto);
		params.put("curso", curso);
		params.put("unidade_fis", unidade_fis);
		StringBuilder sql = new StringBuilder(sSQL);

		return getRepositorio().buscarSqlMap(sSQL.toString(), params);
	}
	
	/**
	 * Teaching units enabled for the payment option in LY_OPC_PGTO_CARTAO_UNID, as VALOR/NOME
	 * pairs where NOME reads 'code - name'. DISTINCT keeps one entry per unit.
	 */
	@Override
	public List<DataMap> DROPlistaUnidadeFisica_UnidadeEnsino(String OpcaOpgto){
		
		String consulta = " SELECT DISTINCT U.UNIDADE_ENS VALOR, U.UNIDADE_ENS + ' - ' + u.NOME_COMP NOME "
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
	 * Courses enabled for the payment option in LY_OPC_PGTO_CARTAO_CURSO whose FACULDADE equals
	 * the chosen teaching unit, so the course list narrows once a teaching unit is picked.
	 */
	@Override
	public List<DataMap> DROPlistaUnidadeFisica_Curso(String OpcaOpgto, String unidade_ens){
		
		String consulta = " SELECT DISTINCT C.CURSO VALOR, C.CURSO + ' - ' + C.NOME NOME "
				+ " FROM LY_OPC_PGTO_CARTAO_CURSO opc, LY_CURSO C "
				+ " Where opc.CURSO = C.CURSO "
				+ "		and OPCAO_PGTO = :OpcaOpgto "
				+ "		and FACULDADE = :unidade_ens "
				+ " ORDER BY C.CURSO ";

		Map<String, Object> pars=new HashMap<String, Object>();
		pars.put("OpcaOpgto", OpcaOpgto);
		pars.put("unidade_ens", unidade_ens);
		List<DataMap> dados = this.getRepositorio().buscarSqlMap(consulta,pars);

		return dados;
	}
	
	/**
	 * Physical units associated with the chosen teaching unit through LY_UNIDADES_ASSOCIADAS. They
	 * are listed only when that teaching unit is also enabled for the payment option in
	 * LY_OPC_PGTO_CARTAO_UNID.
	 */
	@Override
	public List<DataMap> DROPlistaUnidadeFisica_UnidadeFisica(String OpcaOpgto, String unidade_ens){
		
		String consulta = " SELECT F.UNIDADE_FIS VALOR, F.UNIDADE_FIS + ' - ' + NOME_COMP NOME "
				+ " FROM LY_UNIDADE_FISICA F, LY_UNIDADES_ASSOCIADAS A, LY_OPC_PGTO_CARTAO_UNID pcu "
				+ " Where F.UNIDADE_FIS = A.UNIDADE_FIS "
				+ " 		and A.UNIDADE_ENS = pcu.UNIDADE_ENS "
				+ "		and OPCAO_PGTO = :OpcaOpgto "
				+ "		and A.UNIDADE_ENS = :unidade_ens "
				+ " ORDER BY F.UNIDADE_FIS";

		Map<String, Object> pars=new HashMap<String, Object>();
		pars.put("OpcaOpgto", OpcaOpgto);
		pars.put("unidade_ens", unidade_ens);
		List<DataMap> dados = this.getRepositorio().buscarSqlMap(consulta,pars);

		return dados;
	}
	
	/**
	 * Courses of the given teaching unit, or every course when unidadeEns is null, sorted by code.
	 * A descr column reads 'code - name'.
	 */
	@Override
	public List<DataMap> listarDROPPRINCIPALCursos(final String unidadeEns, final String unidadeFis) {
        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT DISTINCT C.CURSO curso, C.NOME nome, C.CURSO + ' - ' + C.NOME descr ");
        sql.append(" FROM LY_CURSO C ");
        sql.append(" Where (:unidadeEns is null or c.faculdade = :unidadeEns) ");
        sql.append(" ORDER BY C.CURSO ");

        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("unidadeEns", unidadeEns);

        return this.getRepositorio().buscarSqlMap(sql.toString(), pars);
    }
}

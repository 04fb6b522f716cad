/*
 * Manages the links between card payment options and course offers, and runs lookup queries over
 * LY_OFERTA_CURSO. validarOperacao only requires an opcao_pgto on insert and alteration. The
 * listing methods bind named parameters and pass them to the repository, with optional filters
 * skipped when null.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOpcPgtoCartaoOfertaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_oferta;
import techne.lyceum.util.Validacoes;

@Service("ServicoOpcPgtoCartaoOfertaDAO")
public class ServicoOpcPgtoCartaoOfertaDAOImpl extends ServicoOpcPgtoCartaoOfertaDAOBase implements ServicoOpcPgtoCartaoOfertaDAO{

	/**
	 * Removal passes without checks; insert and alteration fail with the same message when
	 * opcao_pgto is null or empty.
	 */
	@Override
	protected void validarOperacao(Ly_opc_pgto_cartao_oferta entidadeVelha, Ly_opc_pgto_cartao_oferta entidadeNova, OperacaoDAO operacao) {

		if (OperacaoDAO.INSERCAO.equals(operacao)) {
			if(Validacoes.ehNullOuVazio(entidadeNova.getOpcao_pgto()))
				throw new LyceumException("Fornecer a Opção de Pagamento.");
		}
		if (OperacaoDAO.ALTERACAO.equals(operacao)) {
			if(Validacoes.ehNullOuVazio(entidadeNova.getOpcao_pgto()))
				throw new LyceumException("Fornecer a Opção de Pagamento.");
		}
	}

	private boolean existeAlergia(Long opcao_pgto) {
		Validacoes.validarCampoObrigatorio(opcao_pgto, "Opção de Pagamento");
		String consulta = "SELECT 1 from Ly_opc_pgto_cartao_oferta where opcao_pgto = :opcao_pgto ";
		Map<String, Object> params = new HashMap<>();
		params.put("opcao_pgto", opcao_pgto);
		return getRepositorio().existeRegistroSql(consulta, params);
	}
	@Override
	public List<Ly_opc_pgto_cartao_oferta> listar() { 
	    // Returns every link row mapped to the entity, with no filter or ordering.
	    StringBuilder sql = new StringBuilder("SELECT * from Ly_opc_pgto_cartao_oferta ");
	    return getRepositorio().buscarSQLDTO(sql.toString(), Ly_opc_pgto_cartao_oferta.class);
	}
	
	@Override
	public List<DataMap> listarOfertasGrid(String opcao_pgto) { 
		
		// Blank input becomes null, and since the WHERE clause demands a non-null opcao_pgto, a
		// blank or null option returns an empty list instead of all rows.
		opcao_pgto = Validacoes.ehNullOuVazio(opcao_pgto)?null:opcao_pgto;
	    String sSQL = 
	    " SELECT opo.OPCAO_PGTO OPCAO_PGTO, opo.OFERTA_CURSO OFERTA_CURSO, o.DESCRICAO_COMPL DESCRICAO_COMPL "+ 
	    " FROM LY_OPC_PGTO_CARTAO_OFERTA opo, LY_OFERTA_CURSO O "+
    	" Where opo.OFERTA_CURSO = O.OFERTA_DE_CURSO "+
    	" 		  and ((:opcao_pgto is not null and opo.OPCAO_PGTO = :opcao_pgto))"+
	    " ORDER BY opo.OFERTA_CURSO ";
	    Map<String, Object> params = new HashMap<>();
	    params.put("opcao_pgto", opcao_pgto );
	    StringBuilder sql = new StringBuilder(sSQL);
	    return getRepositorio().buscarSqlMap(sql.toString(), params);
	}
	
	
	
	@Override
	public List<DataMap> listaOfertasTodas(String cod, String nomeCompleto) {
		// cod must match exactly when given, and nomeCompleto is wrapped in percent signs for a
		// substring LIKE, so 'Eng' matches any description containing it. Null disables either
		// filter, but an empty string is kept and becomes '%%'.
		final String consulta = "SELECT DISTINCT OFERTA_DE_CURSO oferta, DESCRICAO_COMPL descr FROM LY_OFERTA_CURSO " +
				"WHERE (((:cod is not null) and (OFERTA_DE_CURSO = :cod)) or (:cod is null)) and (((:nomeCompleto is not null) and (DESCRICAO_COMPL like :nomeCompleto)) or (:nomeCompleto is null)) ";
		Map<String, Object> pars = new HashMap<>();
		pars.put("cod", cod);
		pars.put("nomeCompleto", nomeCompleto == null ? null : "%" + nomeCompleto + "%");
		return getRepositorio().buscarSqlMap(consulta, pars);
	}

	@Override
	public List<DataMap> listaOfertas(String cod, String nomeCompleto) {
		// Runs the same query and parameter handling as listaOfertasTodas.
		final String consulta = "SELECT DISTINCT OFERTA_DE_CURSO oferta, DESCRICAO_COMPL descr FROM LY_OFERTA_CURSO WHERE (((:cod is not null) and (OFERTA_DE_CURSO = :cod)) or (:cod is null)) and (((:nomeCompleto is not null) and (DESCRICAO_COMPL like :nomeCompleto)) or (:nomeCompleto is null)) ";
		Map<String, Object> pars = new HashMap<>();
		pars.put("cod", cod);
		pars.put("nomeCompleto", nomeCompleto == null ? null : "%" + nomeCompleto + "%");
		return getRepositorio().buscarSqlMap(consulta, pars);
	}
	
}

/*
 * Reads and inserts company phone numbers in LY_TELEFONES_EMPRESA. listar returns every row. obter
 * filters by company when a code is given. incluirNaMao runs the inherited validation steps in
 * order, then writes the row with an explicit INSERT and stores the key returned by the repository
 * on the entity it returns.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTelefonesEmpresaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_telefones_empresa;
import techne.lyceum.util.Validacoes;

@Service("servicoTelefonesEmpresaDAO")
public class ServicoTelefonesEmpresaDAOImpl extends ServicoTelefonesEmpresaDAOBase implements ServicoTelefonesEmpresaDAO {

	@Override
	public List<Ly_telefones_empresa> listar() {

		// No filter and no ORDER BY, so rows come back in whatever order the database chooses.
		String sql = new String("SELECT * FROM LY_TELEFONES_EMPRESA");
		return getRepositorio().buscarSQLDTO(sql, Ly_telefones_empresa.class);

	}

	/**
	 * No business rule is added for this table.
	 */
	@Override
	protected void validarOperacao(Ly_telefones_empresa entidadeVelha, Ly_telefones_empresa entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_telefones_empresa> obter(String empresa) {

		String sql = new String("SELECT * FROM LY_TELEFONES_EMPRESA WHERE 1=1 ");

		DataMap params = new DataMap();
		// A null or empty company code drops the filter, so obter then returns the same rows as
		// listar.
		if (!Validacoes.ehNullOuVazio(empresa)) {
			sql += "AND EMPRESA = :empresa ";
			params.put("empresa", empresa);
		}
		
		return getRepositorio().buscarSQLDTO(sql, params,Ly_telefones_empresa.class);
	}
	
	@Override
	public Ly_telefones_empresa incluirNaMao(Ly_telefones_empresa entidadeNova) {
		
		// Each validation runs with no previous entity and the INSERCAO operation. If any of them
		// throws, the INSERT below is never reached.
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);

	    validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
	    
	    validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
	    
	    validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
	
	    validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
	
	    validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
	   
		
		// The key column is not supplied; its value comes back from executaInsert.
		String sql = "insert into LY_TELEFONES_EMPRESA (EMPRESA,TIPO,DDD,FONE,CONTATO) "+
				" values (:empresa,:tipo,:ddd,:fone,:contato)";
		
		Map<String, Object> param = new HashMap<String, Object>();		
		
		param.put("empresa", entidadeNova.getEmpresa());
		param.put("tipo", entidadeNova.getTipo());
		param.put("ddd", entidadeNova.getDdd());
		param.put("fone", entidadeNova.getFone());
		param.put("contato", entidadeNova.getContato());
		
				
		String retorno = getRepositorio().executaInsert(sql, param);
		// The returned string is parsed with new Long, so a non-numeric return throws
		// NumberFormatException after the row has already been inserted.
		entidadeNova.setChave(new Long(retorno));
		
		return entidadeNova;
		
	}

}

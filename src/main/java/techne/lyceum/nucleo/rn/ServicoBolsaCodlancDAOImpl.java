/*
 * Reads and writes links between codigo_lanc values and a tipo_bolsa. listar returns the existing
 * links to active codes. listarCodporTipoBolsa returns the codes that no other type holds.
 * gerarBolsaCodigoLanc inserts new links in one transaction.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoBolsaCodlancDAOBase;
import techne.lyceum.nucleo.tabela.Ly_bolsa_codlanc;
import techne.lyceum.util.Validacoes;

@Service("servicoBolsaCodlancDAO")
public class ServicoBolsaCodlancDAOImpl extends ServicoBolsaCodlancDAOBase implements ServicoBolsaCodlancDAO {

	@Override
	protected void validarOperacao(Ly_bolsa_codlanc entidadeVelha, Ly_bolsa_codlanc entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_bolsa_codlanc> listar(String tipoBolsa) {
		// Only codes with ATIVO = 'S' are listed. The DESCRICAO of LY_COD_LANC is also exposed as
		// DESCCODLANC, next to the SELECT * columns.
		String sql = " SELECT *,CL.DESCRICAO AS DESCCODLANC  FROM LY_BOLSA_CODLANC BCL  INNER JOIN LY_COD_LANC CL ON CL.CODIGO_LANC = BCL.CODIGO_LANC  WHERE CL.ATIVO = 'S' ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(tipoBolsa)) {
			sql += " AND TIPO_BOLSA = :tipoBolsa ";
			params.put("tipoBolsa", tipoBolsa);
		}
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_bolsa_codlanc.class);
	}

	@Override
	public List<Ly_bolsa_codlanc> listarCodporTipoBolsa(String tipoBolsa) {
		String sql = " SELECT * FROM LY_COD_LANC WHERE 1=1 and CODIGO_LANC NOT IN (SELECT CODIGO_LANC FROM LY_BOLSA_CODLANC WHERE TIPO_BOLSA <> :tipoBolsa ) "; 
					
		DataMap params = new DataMap();
		
		// With a type, codes linked to that same type or to no type are kept. If code X is linked
		// to type A, asking for B drops X and asking for A keeps it. Without a type the whole
		// query is replaced, so no :tipoBolsa placeholder is left unbound and every code is
		// returned.
		if(!Validacoes.ehNullOuVazio(tipoBolsa)) {
			params.put("tipoBolsa", tipoBolsa);
		} else {
			sql = " SELECT * FROM LY_COD_LANC WHERE 1=1 ";
		}
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_bolsa_codlanc.class);
	}

	@Override
	@Transactional
	public void gerarBolsaCodigoLanc(List<DataMap> codigosdeLancamento) {
		
		for (DataMap codigosLancamento : codigosdeLancamento) {
			Ly_bolsa_codlanc bolsaCodLanc = new Ly_bolsa_codlanc();
			// Reads the keys codigo and tipoBolsa from each entry and passes a new entity to
			// incluir.
			bolsaCodLanc.setCodigo_lanc(codigosLancamento.getString("codigo"));
			bolsaCodLanc.setTipo_bolsa(codigosLancamento.getString("tipoBolsa"));
			incluir(bolsaCodLanc);
		}	
		
	}
}

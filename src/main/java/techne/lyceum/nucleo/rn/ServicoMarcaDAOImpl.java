/*
 * Spring bean that lists every brand with a display label and its logo name, inheriting generic
 * persistence from the base DAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoMarcaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_marca;

@Service(value = "servicoMarcaDAO")
public class ServicoMarcaDAOImpl 
	extends ServicoMarcaDAOBase
		implements ServicoMarcaDAO{	
	
	@Override
	protected void validarOperacao(
		Ly_marca entidadeVelha,
		Ly_marca entidadeNova,
		OperacaoDAO operacao
	){
		
	}

	@Override
	public List<Ly_marca> listar() {
		// The + joins strings in the SQL Server style, so 'A1' and 'Azul' give 'A1 - Azul'. The
		// left join keeps brands without a logo, with nomeLogoImagem null.
		String sql = 
			  "SELECT m.*,m.MARCA+' - '+m.DESCRICAO as marcaDescricao, L.NOME as nomeLogoImagem \n"
			+ "FROM LY_MARCA m \n"
			+ "left join LY_LOGO_IMAGEM l on m.CHAVE=l.CHAVE ORDER BY MARCA";
		
		return getRepositorio().buscarSQLDTO(sql, Ly_marca.class);
	}

}

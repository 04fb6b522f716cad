/*
 * Lists banks from Hd_banco with an optional exact filter on the bank code and an optional
 * substring match on the name. Rows are ordered by BANCO and passed with the QueryAttributes to
 * the repository. The validation hook is an empty override.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.dao.ServicoBancoDAOBase;
import techne.hades.nucleo.tabela.Hd_banco;

@SuppressWarnings("serial")
@Service("servicoBancoDAO")
public class ServicoBancoDAOImpl extends ServicoBancoDAOBase implements ServicoBancoDAO 
{
	public ServicoBancoDAOImpl()
	{
		super();
	}

	@Override
	protected void validarOperacao(Hd_banco entidadeVelha, Hd_banco entidadeNova, OperacaoDAO operacao) {}

	@Override
	public List<Hd_banco> listar(String banco, String nomeBanco, QueryAttributes queryAttr) 
	{
		// The where 1=1 lets each optional filter be appended with "and". For example, nomeBanco
		// "Brasil" becomes %Brasil%.
		String sql = "select * from Hd_banco \n"+
					 "where 1=1 ";
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(banco))
		{
			sql += "and BANCO = :banco ";
			param.put("banco", banco);
		}
		if(!Validacoes.ehNullOuVazio(nomeBanco))
		{
			sql += "and NOME like :nomeBanco ";
			param.put("nomeBanco", "%"+nomeBanco+"%");
		}
		sql += "\norder by BANCO";
		return getRepositorio().buscarSQLDTO(sql, param, Hd_banco.class, queryAttr);
	}
}

/*
 * Lists agencies in one SQL query that adds each agency's municipality and neighbourhood names.
 * When a bank code is given, only that bank's agencies are kept. Rows are ordered by AGENCIA and
 * passed to the repository together with the QueryAttributes. The inherited validation and
 * pre-operation hooks are overridden as empty methods.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.dao.ServicoAgenciaDAOBase;
import techne.hades.nucleo.tabela.Hd_agencia;

@SuppressWarnings("serial")
@Service("servicoAgenciaDAO")
public class ServicoAgenciaDAOImpl extends ServicoAgenciaDAOBase implements ServicoAgenciaDAO 
{
	public ServicoAgenciaDAOImpl()
	{
		super();
	}
	
	@Override
	protected void validarOperacao(Hd_agencia entidadeVelha, Hd_agencia entidadeNova, OperacaoDAO operacao) {}

	@Override
	protected void preOperacao(Hd_agencia entidadeVelha, Hd_agencia entidadeNova, OperacaoDAO operacao) {}

	@Override
	public List<Hd_agencia> listar(String banco, QueryAttributes queryAttr) 
	{
		// The left joins keep agencies that have no matching MUNICIPIO or MBAIRRO row, giving them
		// null names. The where 1=1 lets the optional bank filter start with "and".
		String sql = "select a.*, m.NOME as nomeMunicipio, b.NOME as nomeBairro \n"+
					 "from Hd_agencia a left join MUNICIPIO m on a.MUNICIPIO=m.CODIGO left join MBAIRRO b on b.CODIGO=a.BAIRRO \n"+
					 "where 1=1 ";
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(banco))
		{
			sql += "and a.BANCO = :banco ";
			param.put("banco", banco);
		}
		sql += "\norder by a.AGENCIA";
		return getRepositorio().buscarSQLDTO(sql, param, Hd_agencia.class, queryAttr);
	}
}

package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoParametrosServicosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_parametros_servicos;
import techne.lyceum.util.TestaQueryImpl;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoParametrosServicosDAO")
public class ServicoParametrosServicosDAOImpl extends ServicoParametrosServicosDAOBase implements
        ServicoParametrosServicosDAO
{
	@Autowired
	TestaQueryImpl testaQuery;

	/**
	 * - Validar ordem informada sendo unica por serviço.<br>
	 * - Não permitir mais de 10 parâmetros por serviço.<br>
	 * - Caso o comando SQL esteja preenchido, validar a existência do mesmo e da Coluna Valor e Coluna Descrição<br>
	 * **/
	@Override
	protected void validarOperacao(Ly_parametros_servicos entidadeVelha, Ly_parametros_servicos entidadeNova,
	        OperacaoDAO operacao)
	{

		// Order uniqueness and SQL command checks run on insert and update only, never on delete.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			/*Não pode existir mais de um parâmetro com a mesma ordem por serviço*/
			String sql = "select 1 from LY_PARAMETROS_SERVICOS where ORDEM = :ordem and SERVICO = :codServico and PARAMETRO <> :parametro ";
			// PARAMETRO <> :parametro keeps a row being updated from colliding with its own stored
			// order.
			DataMap param = new DataMap();
			param.put("codServico", entidadeNova.getServico());
			param.put("ordem", entidadeNova.getOrdem());
			param.put("parametro", entidadeNova.getParametro());
			if (getRepositorio().existeRegistroSql(sql, param))
			{
				throw new LyceumException("Já existe um parâmetro cadastrado com a ordem informada.");
			}

			/*
			 * Verifica se o campo SQL Param - Comando SQL foi preenchido, para validar a existência
			 * da tabela e obrigatoriedade da Coluna Valor e Coluna Descrição
			 */
			if (!Validacoes.ehNullOuVazio(entidadeNova.getSql_param()))
			{
				// Both columns are required because the command is checked for exactly these two
				// columns.
				if (Validacoes.ehNullOuVazio(entidadeNova.getCol_valor()) || Validacoes.ehNullOuVazio(entidadeNova.getCol_descr()))
				{
					throw new LyceumException(
					        "Os campos Coluna Valor e Coluna Descrição devem ser <br/> informados quando o campo Comando SQL estiver preenchido.");
				}

				List<String> colunas = new ArrayList<>();
				colunas.add(entidadeNova.getCol_valor());
				colunas.add(entidadeNova.getCol_descr());
				// A non-empty return means the command or a column failed validation; that text
				// becomes the error message.
				String validaComando = testaQuery.validarSqlCommand(entidadeNova.getSql_param(), colunas);
				if (!Validacoes.ehNullOuVazio(validaComando))
				{
					throw new LyceumException(validaComando);
				}

			}
		}

		/*Não pode inserir mais de 10 parâmetros por serviço*/
		if (operacao.equals(OperacaoDAO.INSERCAO))
		{
			// Counted before the new row exists, so nine stored parameters allow a tenth and ten
			// stored parameters reject the eleventh.
			int quantidade = contadorParametrosServico(entidadeNova.getServico());
			if (quantidade > 9)
			{
				throw new LyceumException(
				        MensagemLyceum.getReplace("secretaria.atendimento.configuracoes.servicos.inserir.mais.que.dez.parametros"));
			}
		}
		if (operacao.equals(OperacaoDAO.INSERCAO))
		{

		}
		else if (operacao.equals(OperacaoDAO.ALTERACAO))
		{

		}
	}

	/*Método para listar os parâmetros do serviço*/
	@Override
	public List<DataMap> listarParametrosServico(String p_codServico)
	{

		Validacoes.validarCampoObrigatorio(p_codServico, "Serviço");
		// DESCR_TIPO turns the stored type into a label: 'STRING' and 'Texto' both become 'Texto',
		// and any other value yields NULL.
		String sql = " SELECT PS.*, TS.DESCRICAO AS DESC_SERVICO, "
		        + "\t\tDESCR_TIPO = CASE "
		        + "\t    when PS.DESCRICAO  = 'STRING' then 'Texto' "
		        + "\t\twhen PS.DESCRICAO  = 'Texto' then 'Texto' "
		        + "\t\twhen PS.DESCRICAO  = 'NUMERIC' then 'Numérico' "
		        + "\t\twhen PS.DESCRICAO  = 'DATE' then 'Data' "
		        + "\t\twhen PS.DESCRICAO  = 'TIME' then 'Hora' "
		        + "\t\twhen PS.DESCRICAO  = 'DATETIME' then 'Data & Hora' "
		        + "\t\tEND "
		        + " FROM LY_PARAMETROS_SERVICOS PS INNER JOIN LY_TABELA_SERVICOS TS ON TS.SERVICO = PS.SERVICO "
		        + " WHERE PS.SERVICO = :codServico "
		        + " ORDER BY ORDEM ";
		DataMap param = new DataMap();
		param.put("codServico", p_codServico);

		// The inner join leaves out parameters whose service has no row in LY_TABELA_SERVICOS.
		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, param);
		return (retorno.isEmpty() || retorno == null) ? new ArrayList<DataMap>() : retorno;
	}

	/*Método para obter a quantidade de parâmetros de um serviço*/
	@Override
	public int contadorParametrosServico(String p_codServico)
	{
		// Because of the inner join, only parameters whose service exists in LY_TABELA_SERVICOS
		// are counted, so the limit check uses the same rule.
		String sql = "  SELECT COUNT (*) FROM LY_PARAMETROS_SERVICOS PS "
		        + "\t\t\t\t\t\t\t   INNER JOIN LY_TABELA_SERVICOS TS ON TS.SERVICO = PS.SERVICO "
		        + "\t\t\t   WHERE PS.SERVICO = :codServico                                   ";
		DataMap param = new DataMap();
		param.put("codServico", p_codServico);

		Object busca = getRepositorio().buscaPrimeiroCampoSql(sql, param);
		int quantidade;
		// A null or empty result counts as zero. Any other value is cast to Integer, so a count
		// returned as another numeric type throws ClassCastException.
		if (Validacoes.ehNullOuVazio(busca))
		{
			quantidade = 0;
		}
		else
		{
			quantidade = (Integer) busca;
		}
		return quantidade;

	}
}

package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Entidade;
import techne.data.IServicoDAO;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.ServicoConfiguracaoEP;
import techne.lyceum.nucleo.rn.dao.ServicoEpTabelaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ep_tabela;
import techne.lyceum.util.Validacoes;

/**
 * Validates EP registrations against the DAO configuration and the stored procedure signature in
 * the database.
 */
@Service("servicoEpTabelaDAO")
public class ServicoEpTabelaDAOImpl extends ServicoEpTabelaDAOBase implements ServicoEpTabelaDAO
{
	private Repositorio repositorio;
	private ServicoConfiguracaoEP servicoConfiguracaoEP;

	@Autowired
	public ServicoEpTabelaDAOImpl(Repositorio repositorio, ServicoConfiguracaoEP servicoConfiguracaoEP)
	{
		this.repositorio = repositorio;
		this.servicoConfiguracaoEP = servicoConfiguracaoEP;
	}

	@Override
	public void validarOperacao(Ly_ep_tabela entidadeVelha, Ly_ep_tabela entidadeNova, OperacaoDAO operacao)
	{
		// Only INSERCAO and ALTERACAO are validated. Other operations are accepted unchecked.
		if(OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao))
		{
			// *** [INÍCIO] Validação Headers ***
			Validacoes.validarCampoObrigatorio(entidadeNova.getTabela(), "Tabela");
			// These required-field checks run before the name is built. Without them,
			// StringBuilder would append the text "null" for a missing part.
			Validacoes.validarCampoObrigatorio(entidadeNova.getOperacao(), "Operação");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPre_pos(), "Pré/Pos");
			// *** [FIM] Validação Headers ***
			
			// *** [INÍCIO] Validação da tabela com DAO existente ***
			List<String> listaTabelasComDao = servicoConfiguracaoEP.listarTabelasComDao();
			// When the configuration returns null, the DAO-existence check is skipped entirely.
			if(listaTabelasComDao != null && !listaTabelasComDao.contains(entidadeNova.getTabela()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoEpTabelaDAO.tabela.nao.possui.dao"));
			}
			// *** [FIM] Validação da tabela com DAO existente ***

			// *** [INÍCIO] Validação da procedure do EP ***
			String nomeProc = new StringBuilder("a_A")
					.append(entidadeNova.getPre_pos())
					.append(entidadeNova.getOperacao())
					.append("_")
					.append(entidadeNova.getTabela())
					.toString();

			// The name concatenates "a_A", pre_pos, operacao, "_" and tabela. For example, pre_pos
			// "X", operacao "Y" and tabela "LY_T" give "a_AXY_LY_T".
			validaSeProcedureEpExiste(nomeProc);
			validaParamsProcedureEp(nomeProc, entidadeNova.getTabela(), entidadeNova.getOperacao());
			// *** [FIM] Validação da procedure do EP ***
		}
	}

	/**
	 * Valida se a procedure passada por parâmetro existe na base ou não.
	 * Se não existir, lança uma exceção.
	 * 
	 * @param nomeProc Nome da procedure a ser validada.
	 */
	private void validaSeProcedureEpExiste(String nomeProc)
	{
		Validacoes.validarCampoObrigatorio(nomeProc, "Nome da procedure");

		DataMap parameters = new DataMap();
		parameters.put("nomeProc", nomeProc);
		if(!repositorio.existeRegistroSql("select 1 from sys.objects where name = :nomeProc and type = 'P'", parameters))
		{
			throw new LyceumException(MensagemLyceum.getReplace("ServicoEpTabelaDAO.procedure.ep.nao.criada", nomeProc));
		}
	}

	/**
	 * Valida se a assinatura dos parâmetros de entrada e saída da procedure
	 * possuem a mesma assinatura que a tabela, e na mesma ordem.
	 * Se não possuir, lança uma exceção com o exemplo da assinatura esperada
	 * para o correto funcionamento da procedure e do EP.
	 * 
	 * [ATENÇÃO PARA A ORDEM DOS PARÂMETROS]
	 * @param nomeProc Nome da procedure a ser validada.
	 * @param nomeTabela Nome da tabela a ser validada.
	 * @param op Operação a ser validada.
	 */
	private void validaParamsProcedureEp(String nomeProc, String nomeTabela, String op)
	{
		Validacoes.validarCampoObrigatorio(nomeProc, "Nome da procedure");
		Validacoes.validarCampoObrigatorio(nomeTabela, "Nome da tabela");
		Validacoes.validarCampoObrigatorio(op, "Operação da validação");

		// The column order of the table's bean defines the expected parameter order.
		IServicoDAO<Entidade> bean = servicoConfiguracaoEP.obtemBean(nomeTabela);
		List<DataMap> defTabela = bean.getDefinicaoColunas();
		List<DataMap> defProcedure = obterDefinicoesParamsProc(nomeProc);
		// For "U", the procedure must have @erro first, then one @old parameter per column, then
		// one plain parameter per column: 1 + 2n in total. A 3-column table needs 7 parameters.
		if("U".equals(op))
		{
			String msgErro = geraMsgErroValidacaoParamsProc(defTabela, op, nomeProc);
			// This size check also ensures defProcedure is non-empty before get(0). An empty list
			// gives -1, which never equals 2n.
			if(defTabela.size() * 2 != (defProcedure.size() - 1))
			{
				throw new LyceumException(msgErro);
			}

			// Parameter 0 must be @erro, of type varchar and OUTPUT.
			if(!defProcedure.get(0).getString("nomeParametro").equalsIgnoreCase("@erro")
				|| !defProcedure.get(0).getString("tipoParametro").equalsIgnoreCase("varchar")
				|| !defProcedure.get(0).getBoolean("output"))
			{
				throw new LyceumException(msgErro);
			}
			else
			{
				for(int i = 0; i < defTabela.size(); i++)
				{
					DataMap colunaTabela = defTabela.get(i);
					// Old values sit at positions 1..n. New values sit at n+1..2n.
					DataMap paramProcOld = defProcedure.get(i + 1);
					DataMap paramProc = defProcedure.get(i + 1 + defTabela.size());
					if(!new StringBuilder("@old").append(colunaTabela.getString("nomeColuna")).toString().equalsIgnoreCase(paramProcOld.getString("nomeParametro"))
							|| !retornaSystemType(colunaTabela.getString("tipoColuna")).equalsIgnoreCase(retornaSystemType(paramProcOld.getString("tipoParametro"))))
					{
						throw new LyceumException(msgErro);
					}
					if(!new StringBuilder("@").append(colunaTabela.getString("nomeColuna")).toString().equalsIgnoreCase(paramProc.getString("nomeParametro"))
							|| !retornaSystemType(colunaTabela.getString("tipoColuna")).equalsIgnoreCase(retornaSystemType(paramProc.getString("tipoParametro"))))
					{
						throw new LyceumException(msgErro);
					}
					if(((paramProc.getString("nomeParametro").equalsIgnoreCase("@erro") && !paramProc.getBoolean("output"))
							|| (!paramProc.getString("nomeParametro").equalsIgnoreCase("@erro") && paramProc.getBoolean("output"))))
					{
						throw new LyceumException(msgErro);
					}
				}
			}
		}
		else
		{
			String msgErro = geraMsgErroValidacaoParamsProc(defTabela, op, nomeProc);
			// Other operations expect 1 + n parameters. A 3-column table needs 4. An empty
			// procedure list gives -1 and is rejected before get(0).
			if(defTabela.size() != defProcedure.size() - 1)
			{
				throw new LyceumException(msgErro);
			}
	
			if(!defProcedure.get(0).getString("nomeParametro").equalsIgnoreCase("@erro")
					|| !defProcedure.get(0).getString("tipoParametro").equalsIgnoreCase("varchar")
					|| !defProcedure.get(0).getBoolean("output"))
			{
				throw new LyceumException(msgErro);
			}
			else
			{
				for(int i = 0; i < defTabela.size(); i++)
				{
					DataMap colunaTabela = defTabela.get(i);
					DataMap paramProc = defProcedure.get(i + 1);
					if(!new StringBuilder("@").append(colunaTabela.getString("nomeColuna")).toString().equalsIgnoreCase(paramProc.getString("nomeParametro"))
							|| !retornaSystemType(colunaTabela.getString("tipoColuna")).equalsIgnoreCase(retornaSystemType(paramProc.getString("tipoParametro"))))
					{
						throw new LyceumException(msgErro);
					}
					if(((paramProc.getString("nomeParametro").equalsIgnoreCase("@erro") && !paramProc.getBoolean("output"))
							||(!paramProc.getString("nomeParametro").equalsIgnoreCase("@erro") && paramProc.getBoolean("output"))))
					{
						throw new LyceumException(msgErro);
					}
				}
			}
		}
	}

	/**
	 * Gera mensagem de erro para a validação da assinatura da stored procedure do EP
	 * com as colunas da tabela.
	 * 
	 * @param defTabela Definição das colunas da tabela.
	 * @param op Operação do EP.
	 * @param nomeProc Nome da stored procedure do EP.
	 * @return Mensagem de erro com a assinatura completa esperada para a procedure.
	 */
	private String geraMsgErroValidacaoParamsProc(List<DataMap> defTabela, String op, String nomeProc)
	{
		Validacoes.validarCampoObrigatorio(defTabela, "Definição de colunas da tabela");
		Validacoes.validarCampoObrigatorio(op, "Operacao da validação");
		Validacoes.validarCampoObrigatorio(nomeProc, "Nome da stored procedure do EP");

		StringBuilder msgErro = new StringBuilder();
		msgErro.append(new StringBuilder("Erro ao validar assinatura de parâmetros da procedure '")
				.append(nomeProc).append("'! </br>Procedure deve possuir a seguinte assinatura:<br/><br/>").toString());
		msgErro.append(new StringBuilder("CREATE PROCEDURE ").append(nomeProc).append("<br/>").toString());
		msgErro.append("@erro varchar(1024) OUTPUT,<br/>");

		if("U".equals(op))
		{
			for(int i = 0; i < defTabela.size(); i++)
			{
				DataMap coluna = defTabela.get(i);

					// @old names are lowercased and then their first letter is upper-cased. For
					// example, column NOME becomes "@oldNome".
					msgErro.append(new StringBuilder("@old")
							.append(upperFirstChar(coluna.getString("nomeColuna").toLowerCase()))
							.append(" ")
							.append(coluna.getString("tipoColuna"))
							.append(",<br/>").toString());
			}

			for(int i = 0; i < defTabela.size(); i++)
			{
				DataMap coluna = defTabela.get(i);
							// Only the last parameter omits the trailing comma.
							if(i < (defTabela.size() - 1))
							{
								msgErro.append(new StringBuilder("@")
										.append(coluna.getString("nomeColuna").toLowerCase())
										.append(" ")
										.append(coluna.getString("tipoColuna"))
										.append(",<br/>").toString());
							}
							else
							{
								msgErro.append(new StringBuilder("@")
										.append(coluna.getString("nomeColuna").toLowerCase())
										.append(" ")
										.append(coluna.getString("tipoColuna"))
										.append("<br/>").toString());
							}
			}
		}
		else
		{
			for(int i = 0; i < defTabela.size(); i++)
			{
				DataMap coluna = defTabela.get(i);
				if(i < (defTabela.size() - 1))
				{
					msgErro.append(new StringBuilder("@")
							.append(coluna.getString("nomeColuna").toLowerCase())
							.append(" ")
							.append(coluna.getString("tipoColuna"))
							.append(",<br/>").toString());
				}
				else
				{
					msgErro.append(new StringBuilder("@")
							.append(coluna.getString("nomeColuna").toLowerCase())
							.append(" ")
							.append(coluna.getString("tipoColuna"))
							.append("<br/>").toString());
				}
			}
		}
		
		msgErro.append("<br/>");
		msgErro.append("AS<br/>");
		msgErro.append("  -- [INÍCIO] Customização - Não escreva código antes desta linha<br/>");
		msgErro.append("  -- [FIM] Customização - Não escreva código após esta linha<br/>");
		msgErro.append("RETURN<br/>");
		msgErro.append("GO<br/>");

		return msgErro.toString();
	}

	/**
	 * Coloca em maiúsculo o primeiro caractere da string passada por parâmetro.
	 * 
	 * @param texto String a ser convertida.
	 * @return String convertida com o primeiro caractere em maiúsculo.
	 */
	private String upperFirstChar(String texto)
	{
		if(texto == null)
		{
			return null;
		}
		else if (texto.length() == 0)
		{
			return texto;
		}
		else if (texto.length() == 1)
		{
			return texto.toUpperCase();
		}
		else
		{
			return String.format("%s%s", Character.toUpperCase(texto.charAt(0)), texto.substring(1));
		}
	}

	/**
	 * Obtém as definições dos parâmetros da procedure no banco de dados.
	 * 
	 * @param nomeProc Nome da procedure
	 * @return Definição dos parâmetros da procedure.
	 */
	private List<DataMap> obterDefinicoesParamsProc(String nomeProc)
	{
		Validacoes.validarCampoObrigatorio(nomeProc, "Nome da stored procedure do EP");
		// The index-based checks read these rows in the order this query returns them.
		final String consulta = "select p.name as nomeParametro, t.name as tipoParametro, p.max_length as tamanhoParametro, p.is_output as output "
				+ " from sys.objects o, sys.parameters p, sys.types t "
				+ " where o.object_id = p.object_id "
				+ " and p.user_type_id = t.user_type_id "
				+ " and o.name = :nomeProc ";

		DataMap parameters = new DataMap();
		parameters.put("nomeProc", nomeProc);
		return repositorio.buscarSqlMap(consulta, parameters);
	}

	@Override
	public List<DataMap> listarEPs()
	{
		String sql = "SELECT ID, TABELA, OPERACAO, PRE_POS FROM LY_EP_TABELA";
		return repositorio.buscarSqlMap(sql);
	}

	/**
	 * Maps a type name to the name of its system type. Throws when no system type is found.
	 */
	private String retornaSystemType(String tipoDado)
	{
		Validacoes.validarCampoObrigatorio(tipoDado, "Tipo Dado");
		DataMap parameters = new DataMap();
		parameters.put("tipoDado", tipoDado);

		DataMap resultado = getRepositorio().buscaResultadoUnicoSql(
				"SELECT NAME FROM sys.types WHERE user_type_id IN "
				+ " (SELECT system_type_id FROM sys.types where name = :tipoDado)", parameters);

		if(Validacoes.ehNullOuVazio(resultado))
		{
			throw new LyceumException("Tipo de dados não existe.");
		}

		return resultado.getString("NAME");
	}
}

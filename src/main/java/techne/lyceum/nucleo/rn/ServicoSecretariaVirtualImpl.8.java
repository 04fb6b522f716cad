package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_andamento;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Moves student service requests through the step flow in LY_FLUXO_DE_ANDAMENTO, recording each
 * step as a Ly_andamento and checking documents and payment before a request proceeds.
 */
@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual
{
	private Repositorio repositorio;
	private ServicoAndamento servicoAndamento;
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	private DataMap obtemDadosDoAluno(Long codSolicitacao)
	{
		DataMap dmDadosProxPasso = null;

		String dadosAluno = "SELECT a.aluno AS codAluno,"
				+ "        a.nome_compl AS nomeAluno,"
				+ "        a.curso AS codCurso,"
				+ "        a.turno AS turno,"
				+ "        a.curriculo AS curriculo,"
				+ "        a.serie AS serie,"
				+ "        p.fone AS foneAluno,"
				+ "        p.e_mail AS emailAluno,"
				+ "        p.mailbox AS mailboxAluno,"
				+ "        a.sit_aluno AS situacaoAluno"
				+ " FROM LY_SOLICITACAO_SERV s"
				+ " INNER JOIN LY_ALUNO a ON s.aluno = a.aluno"
				+ " INNER JOIN LY_PESSOA p ON a.pessoa =  p.pessoa"
				+ " WHERE s.solicitacao = :codSolicitacao";

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codSolicitacao", codSolicitacao);
		DataMap dmDadosAluno = repositorio.buscaResultadoUnicoSql(dadosAluno, parametros);

		return dmDadosAluno;
	}

	@Override
	public Long incluirAndamentoDoCoordenador(DataMap solicitacao)
	{
		String colSetorCoordenador = "";

		// Only the last row's column value is kept. If the list is empty the value stays at its
		// initial empty string, which is not null, so the check below does not reject it.
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline)
		{
			colSetorCoordenador = opcoes.getCol_setor_coordenador();
		}

		//Validar se o andamento ja foi cancelado		
		if (isSolicitacaoComAndamentoCancelado(solicitacao.getLong("codSolicitacao"), solicitacao.getLong("itemSolicitacao")) || colSetorCoordenador == null)
		{
			throw new LyceumException(MensagemLyceum.get("conline.servicos.sem.possiblidade.de.andamento"));
		}

		Long andamento = darAndamentoServicoPeloCoordenador(solicitacao);	

		return andamento;
	}

	public Long darAndamentoServicoPeloCoordenador(DataMap dadosServico)
	{
		Ly_andamento andamentoCoordenador = new Ly_andamento();

		andamentoCoordenador.setData(new Date());
		andamentoCoordenador.setComentario(dadosServico.getString("comentarioAndamento"));		

		if (andamentoCoordenador.getComentario() != null && andamentoCoordenador.getComentario().length() > 2000)
		{
			throw new LyceumException("Comentário deve ter no máximo 2000 caracteres.");
		}
		andamentoCoordenador.setStatus(dadosServico.getString("novoEstadoAndamento"));
		andamentoCoordenador.setServico(dadosServico.getString("codServico"));		
		andamentoCoordenador.setItem_solicitacao(dadosServico.getLong("itemSolicitacao"));		
		andamentoCoordenador.setSolicitacao(dadosServico.getLong("codSolicitacao"));		
		andamentoCoordenador.setSetor(consultaSetorCoordenador());

		// Obter o próximo passo referente ao passo atual
		Short actualStep = obterProximoPasso(dadosServico.getString("codServico"),  dadosServico.getLong("codSolicitacao"), dadosServico.getLong("itemSolicitacao"));

		andamentoCoordenador.setPasso(actualStep);

		// This is the step after the one being recorded, used only to find who receives the
		// request next.
		Short proxPasso = obterProximoPassoFluxo(dadosServico.getString("codServico"),  actualStep);

		DataMap proximoSetorUsuario = obterProximoSetorEUsuario(dadosServico.getString("codServico"), proxPasso);

		// When no flow row exists for the next step, both next sector and next user stay null.
		if (proximoSetorUsuario == null)
		{
			andamentoCoordenador.setProximo_setor(null);
			andamentoCoordenador.setProximo_usuario(null);
		} else
		{
			andamentoCoordenador.setProximo_setor(proximoSetorUsuario.getString("proximoSetor"));
			andamentoCoordenador.setProximo_usuario(proximoSetorUsuario.getString("proximoUsuario"));
		}

		andamentoCoordenador.setAndamento(null);

		// The instance returned by inserir replaces the local one, so the andamento read below
		// comes from the inserted record.
		andamentoCoordenador = (Ly_andamento) repositorio.inserir(andamentoCoordenador);


		String sqlDadosAdicionais = "select \r\n" + 

				" ss.ALUNO codAluno\r\n" + 

				" ,a.PESSOA pessoa\r\n" + 

				" ,ss.NUM_FUNC docente \r\n" + 

				" ,ts.PAGAMENTO_PRE_EXECUCAO prePago\r\n" + 

				" ,fa.MENSAGEM mensagem \r\n" + 

				" ,fa.TIPO_MENSAGEM tipoMensagem\r\n" + 

				" ,fa.NUM_DIAS numeroDias\r\n" +
				
				" ,fa.TIPO_ANDAMENTO tipoAndamento\r\n" +

				"from \r\n" + 

				" LY_SOLICITACAO_SERV ss\r\n" + 

				"inner join LY_ALUNO a\r\n" + 

				" on a.ALUNO = ss.ALUNO\r\n" + 

				"inner join LY_ITENS_SOLICIT_SERV iss\r\n" + 

				" on iss.SOLICITACAO = ss.SOLICITACAO\r\n" + 

				"inner join LY_TABELA_SERVICOS ts\r\n" + 

				" on iss.SERVICO = ts.SERVICO\r\n" + 

				"inner join LY_FLUXO_DE_ANDAMENTO fa\r\n" + 

				" on fa.servico = ts.SERVICO\r\n" + 

				"where \r\n" + 

				" ss.SOLICITACAO = :solicitacao\r\n" + 

				" and iss.ITEM_SOLICITACAO = :itemSolicitacao\r\n" + 

				" and fa.PASSO = :passo";

		
		Map<String, Object> parametersDadosAdicionais = new HashMap<String, Object>();
		parametersDadosAdicionais.put("solicitacao", dadosServico.getString("codSolicitacao"));
		parametersDadosAdicionais.put("itemSolicitacao", dadosServico.getString("itemSolicitacao"));
		parametersDadosAdicionais.put("passo", actualStep);
		
        DataMap dadosAdicionais = repositorio.buscaResultadoUnicoSql(sqlDadosAdicionais, parametersDadosAdicionais);    

        // This check runs after the insert above, so the andamento has already been sent to the
        // repository when it throws.
        if (Validacoes.ehNullOuVazio(dadosAdicionais))
        {
            throw new LyceumException(MensagemLyceum.get("ServicoSecretariaVirtualImpl.nao.foram.encontrados.dados.do.servico.solicitado"));
        }
		
		// Numeric fields travel here as strings and are parsed inside, so non-numeric text raises
		// NumberFormatException.
		DataMap andamentoMap
 = converterDadosDaTelaEIncluirDadosNoMap(dadosAdicionais.getString("docente"),
				dadosServico.getString("codServico"),
				actualStep,
				dadosServico.getString("codSolicitacao"),
				dadosServico.getString("itemSolicitacao"),
				andamentoCoordenador.getComentario(),
				dadosServico.getString("novoEstadoAndamento"),
				consultaSetorCoordenador(),		
				Validacoes.ehNullOuVazio(proximoSetorUsuario) ? null :  proximoSetorUsuario.getString("proximoSetor"),			
				Validacoes.ehNullOuVazio(proximoSetorUsuario) ? null :  proximoSetorUsuario.getString("proximoUsuario"),			
				dadosAdicionais.getString("prePago"),
				dadosAdicionais.getString("tipoAndamento"),
				dadosAdicionais.getString("codAluno"),
				dadosAdicionais.getString("pessoa"),
				dadosAdicionais.getString("mensagem"),
				dadosAdicionais.getString("tipoMensagem"),
				dadosAdicionais.getString("numeroDias"),
				andamentoCoordenador.getAndamento(),
				dadosServico.getString("codDocenteRemetente"));


		// The notice or e-mail step receives the map built from both the form data and the flow
		// row of the recorded step.
		servicoAndamento.defineEnvioDeEmailOuAvisoDoPassoIncluso(andamentoMap);

		return andamentoCoordenador.getAndamento();
	}

	/**
	 * Builds the map read by defineEnvioDeEmailOuAvisoDoPassoIncluso. A null string becomes a null
	 * number, and "usuario" is always null.
	 */
	private DataMap converterDadosDaTelaEIncluirDadosNoMap(
			String codDocente,
			String servico,
			Short passo, 
			String solicitacao, 
			String item_solicitacao, 
			String comentario, 
			String status,
			String setor,			
			String proximo_setor,			
			String proximo_usuario,			
			String pre_pago,
			String tipoAndamento,
			String codAluno,
			String pessoa,
			String mensagem,
			String tipoMensagem, 
			String numeroDias,
			Long codAndamento,
			String codDocenteRemetente)

	{
		// Cria o map de saída
		DataMap andamentoMap = new DataMap();

		// Coloca o Serviço no map
		andamentoMap.put("servico", servico);
		// Coloca o passo no map
		andamentoMap.put("passo", passo);
		// Converte a solicitação e coloca no map
		Long solicitacaoL = null;
		if (solicitacao != null)
		{
			// Non-numeric text throws NumberFormatException, for example "12a".
			solicitacaoL = Long.parseLong(solicitacao);
		}
		andamentoMap.put("solicitacao", solicitacaoL);
		// Converte o item solicitação e coloca no map
		Long item_solicitacaoL = null;
		if (item_solicitacao != null)
		{
			item_solicitacaoL = Long.parseLong(item_solicitacao);
		}
		andamentoMap.put("item_solicitacao", item_solicitacaoL);
		// Obtem o comentário e coloca no map
		andamentoMap.put("comentario", comentario);
		// Obtem o status e coloca no map.
		andamentoMap.put("status", status);
		// Obtem o setor e coloca no map
		andamentoMap.put("setor", setor);
		// coloca o usuário no map
		andamentoMap.put("usuario", null);
		// Coloca o tipo do andamento no map
		andamentoMap.put("tipoAndamento", tipoAndamento);

		// Obtem o proximo usuário e incluí no map
		andamentoMap.put("proximo_usuario", proximo_usuario);
		// obtem o proximo setor e incluí no map
		andamentoMap.put("proximo_setor", proximo_setor);
		// Obtem o valor de pre_pago e incluí no map
		andamentoMap.put("pre_pago", pre_pago);
		// obtem o codigo do aluno
		andamentoMap.put("codAluno", codAluno);
		// Obtem a pessoa e incluí no map
		andamentoMap.put("pessoa", pessoa);
		// Obtem o docente e incluí no map
		andamentoMap.put("codDocente", codDocente);
		// obtem a mensagem
		andamentoMap.put("mensagem", mensagem);
		// incluí o tipo da mensagem no map
		andamentoMap.put("tipoMensagem", tipoMensagem);
		// Converte o número de dias para int e incluí no map
		Integer numeroDiasInt = null;
		if (numeroDias != null)
		{
			// The same applies here. "5" becomes 5, and null stays null.
			numeroDiasInt = Integer.parseInt(numeroDias);
		}
		andamentoMap.put("numeroDias", numeroDiasInt);
		//coloca o codigo do andamento no map
		andamentoMap.put("andamento", codAndamento);
		
		andamentoMap.put("codDocenteRemetente", codDocenteRemetente);

		// Retorna as informações
		return andamentoMap;
	}


	@Override
	public boolean isSolicitacaoComAndamentoCancelado(long codigoSolicitacao, long itemSolicitacao)
	{
		// Incluí os parâmetros do sql no map
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codSolicitacao", codigoSolicitacao);
		parametros.put("itemSolicitacao", itemSolicitacao);

		// Verifica se existe andamento cancelado para o item da solicitação
		if (repositorio.buscaResultadoUnicoSql(" SELECT  SOLICITACAO  FROM    LY_ANDAMENTO " + " WHERE   SOLICITACAO = :codSolicitacao  " + "AND     ITEM_SOLICITACAO = :itemSolicitacao  " + "AND     STATUS = 'Cancelado'", parametros) != null)
		{
			return true;
		} else
		{
			return false;
		}
	}


	@Override
	public void verificaDocumentosPendentes(long codigoSolicitacao, long itemSolicitacao)
	{
		StringBuilder query = new StringBuilder();
		query.append("    SELECT NOME  as nomeDoc    ");
		query.append(" FROM LY_DOCUMENTOS_NECESSARIOS DN, LY_ITENS_SOLICIT_SERV I    ");
		query.append(" WHERE i.SERVICO = DN.SERVICO    ");
		query.append(" AND ITEM_SOLICITACAO =   :itemSolicitacao    ");
		query.append(" AND SOLICITACAO =  :codigoSolicitacao AND DN.ATIVO = 'S'    ");
		query.append(" AND DOCUMENTO NOT IN    ");
		query.append("    (SELECT   DOCUMENTO     "); 
		query.append("     FROM    LY_DOCUMENTOS_ENTREGUES     ");         
		query.append("     WHERE   SERVICO=I.SERVICO     ");                              
		query.append("     AND     ITEM_SOLICITACAO=I.ITEM_SOLICITACAO     ");
		query.append("     AND     SOLICITACAO = I.SOLICITACAO     ");                 
		query.append("     AND     SERVICO=DN.SERVICO ) ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("itemSolicitacao", itemSolicitacao);
		params.put("codigoSolicitacao", codigoSolicitacao);
		
		// Returns the active required documents of the item's service that have no matching row in
		// LY_DOCUMENTOS_ENTREGUES.
		List<DataMap> listaDocumentosPendentes = repositorio.buscarSqlMap(query.toString(),params);

		if(isDocumentosPendentes(listaDocumentosPendentes))
		{
			String documentosPendentes = "";
			for(DataMap documentoAtual : listaDocumentosPendentes)
			{
				documentosPendentes = documentosPendentes + documentoAtual.getString("nomeDoc");
			}

			throw new LyceumException(MensagemLyceum.getReplace("conline.servicos.servico.com.documentos.pendentes", documentosPendentes));				
		}
	}

	/**
	 * A null or empty list means no documents are pending.
	 */
	private boolean isDocumentosPendentes(List<DataMap> lista)
	{
		return Validacoes.validarListaNaoNulaNemVazia(lista);
	}



	@Override
	public Short obterProximoPasso(String codigoServico, long codigoSolicitacao, long itemSolicitacao)
	{
		StringBuilder query = new StringBuilder();
		query.append("SELECT MAX(PASSO) PASSO_ATUAL");
		query.append(" FROM   LY_ANDAMENTO");
		query.append(" WHERE  SERVICO = :codigoServico");
		query.append(" AND    SOLICITACAO = :codigoSolicitacao");
		query.append(" AND    ITEM_SOLICITACAO = :itemSolicitacao ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigoServico", codigoServico);
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("itemSolicitacao", itemSolicitacao);

		DataMap passoAtual = repositorio.buscaResultadoUnicoSql(query.toString(), params);

		// MAX over no rows yields one row with a null value, so both cases mean nothing is
		// recorded yet and the flow starts at its first step.
		if(passoAtual == null || passoAtual.getShort("PASSO_ATUAL") == null)
		{
			Short primeiroPasso=obterPrimeiroPassoFluxo(codigoServico);

			return primeiroPasso;
		}
		
		return obterProximoPassoFluxo(codigoServico, passoAtual.getShort("PASSO_ATUAL"));
	}


	private Short obterPrimeiroPassoFluxo(String codigoServico)
	{
		StringBuilder query = new StringBuilder();

		query.append(" SELECT   PASSO  PROX_PASSO ");
		query.append(" FROM     LY_FLUXO_DE_ANDAMENTO ");
		query.append(" WHERE    SERVICO = :codigoServico ");
		// The ascending order puts the lowest step of the flow first.
		query.append(" ORDER BY PASSO ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigoServico", codigoServico);

		DataMap passoAtual = repositorio.buscaResultadoUnicoSql(query.toString(), params);

		// A service with no flow rows cannot start, so this throws.
		if(passoAtual == null || passoAtual.getShort("PROX_PASSO") == null)
		{
			throw new LyceumException(MensagemLyceum.get("conline.servicos.proximo.passo.nao.informado"));
		}

		return passoAtual.getShort("PROX_PASSO");
	}


	private Short obterProximoPassoFluxo(String codigoServico, Short passoQueEstava)
	{
		StringBuilder query = new StringBuilder();

		query.append(" SELECT PROX_PASSO ");
		query.append(" FROM LY_FLUXO_DE_ANDAMENTO ");
		query.append(" WHERE   SERVICO = :codigoServico ");
		query.append(" AND     PASSO = :passoQueEstava ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigoServico", codigoServico);
		params.put("passoQueEstava", passoQueEstava);

		DataMap passoAtual = repositorio.buscaResultadoUnicoSql(query.toString(), params);

		// Only a missing row throws. A row whose PROX_PASSO is null returns null, and that null
		// then reaches obterProximoSetorEUsuario as the step.
		if(passoAtual == null)
		{
			throw new LyceumException(MensagemLyceum.get("conline.servicos.proximo.passo.nao.informado"));
		}

		return passoAtual.getShort("PROX_PASSO");
	}


	@Override
	public void verificaSeProssegueAndamentoServico(String codigoServico, long codSolicitacao, long codItemSolicitacao)
	{
		StringBuilder query = new StringBuilder();
		query.append("SELECT PAGAMENTO_PRE_EXECUCAO FROM LY_TABELA_SERVICOS ");
		query.append("WHERE    SERVICO = :codServico ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codServico", codigoServico);

		Character precisaPagamento = (Character) repositorio.buscaPrimeiroCampoSql(query.toString(), params);
		// Payment is required only when the flag is 'S' in either case. A null flag means no
		// check.
		if(precisaPagamento != null && "S".equalsIgnoreCase(precisaPagamento.toString()))
		{				
			if(!isDebitoPago(obtemDebitoGerado(codSolicitacao, codItemSolicitacao)))
			{
				throw new LyceumException(MensagemLyceum.get("conline.servicos.debito.servico.nao.pago"));	
			}
		}
	}


	private Long obtemDebitoGerado(long codSolicitacao, long codItemSolicitacao)
	{
		StringBuilder query = new StringBuilder();
		query.append(" SELECT LANC_DEB as debitoGerado");
		query.append(" FROM LY_ITENS_SOLICIT_SERV ");
		query.append(" WHERE SOLICITACAO = :codSolicitacao ");
		query.append(" and ITEM_SOLICITACAO = :codItemSolicitacao ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codSolicitacao", codSolicitacao);
		params.put("codItemSolicitacao", codItemSolicitacao);

		BigDecimal debitoGerado = (BigDecimal) repositorio.buscaPrimeiroCampoSql(query.toString(), params);

		// For a prepaid service, a missing debit blocks the request with its own message.
		if(debitoGerado == null)
		{
			throw new LyceumException(MensagemLyceum.get("conline.servicos.debito.ainda.nao.gerado"));
		}

		return debitoGerado.longValue();
	}


	private boolean isDebitoPago(Long codDebito)
	{
		StringBuilder query = new StringBuilder();
		// isnull is the SQL Server function, so null values count as zero in the sum.
		query.append("   select sum(isnull(valor,0)) valor ");
		query.append("   from vw_lancamentos_pagamentos ");
		query.append("   where COBRANCA in (select cobranca from ly_item_lanc ");
		query.append("                   where lanc_deb = :codDebito)");

		Map<String, Object> params = new HashMap<String, Object>();		
		params.put("codDebito", codDebito);

		BigDecimal valorPago = (BigDecimal) repositorio.buscaPrimeiroCampoSql(query.toString(), params);

		// The debit counts as paid when the summed value is zero or below. longValue drops the
		// fraction, so -150.00 gives -150 (paid) and 0.99 gives 0 (paid). A null sum, which
		// happens when no rows match, counts as not paid.
		return (valorPago == null) ? false : ((valorPago.longValue() <= 0l) ? true : false);
	}


	@Override
	public DataMap obterProximoSetorEUsuario(String codigoServico, Short passo)
	{
		StringBuilder query = new StringBuilder();
		query.append("  SELECT    F.SETOR as proximoSetor, ");
		query.append("            U.USUARIO as proximoUsuario ");
		query.append("  FROM      LY_FLUXO_DE_ANDAMENTO F ");			
		// With the LEFT JOIN, a step with no users still returns its sector with a null
		// proximoUsuario. Users are ordered by code.
		query.append("  LEFT JOIN LY_FLUXO_DE_USUARIOS U ");
		query.append("  ON        U.SERVICO = F.SERVICO ");
		query.append("  AND       U.PASSO = F.PASSO ");
		query.append("  WHERE     F.PASSO = :codPasso ");
		query.append("  AND       F.SERVICO = :codServico ");
		query.append("  ORDER BY  U.USUARIO ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPasso", passo);
		params.put("codServico", codigoServico);

		return repositorio.buscaResultadoUnicoSql(query.toString(), params);
	}


	@Override
	public List<DataMap> listarItensDaSolicitacaoConsulta(String codAluno, String codSolicitacao)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do aluno");
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da solicitação");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codAluno", codAluno);
		parametrosConsulta.put("codSolicitacao", codSolicitacao);

		StringBuilder query = new StringBuilder();
		query.append(" SELECT ts.SERVICO AS codServico, ");
		query.append("    iss.ITEM_SOLICITACAO AS itemSolicitacao, ");
		query.append("    ts.DESCRICAO AS descricao, ");
		query.append("    ts.PAGAMENTO_PRE_EXECUCAO AS ehPrePagamento ");
		query.append(" FROM LY_ITENS_SOLICIT_SERV iss ");
		query.append(" INNER JOIN LY_TABELA_SERVICOS ts ON iss.SERVICO = ts.SERVICO ");
		query.append(" INNER JOIN LY_SOLICITACAO_SERV ss ON iss.SOLICITACAO = ss.SOLICITACAO ");
		// Only services printable via web are listed. The ss.ALUNO condition keeps the request
		// limited to the given student.
		query.append(" WHERE ts.IMPRIME_VIA_WEB = 'S' ");
		query.append("    AND iss.SOLICITACAO = :codSolicitacao ");
		query.append("    AND ss.ALUNO = :codAluno ");

		return repositorio.buscarSqlMap(query.toString(), parametrosConsulta);
	}


	@Override
	public List<DataMap> listarItensDaSolicitacao(String codAluno, String codSolicitacao)
	{
		List<DataMap> listaResultadosConsulta = listarItensDaSolicitacaoConsulta(codAluno, codSolicitacao);
		// An empty result, meaning no web-printable item for this student and request, throws
		// below.
		if(listaResultadosConsulta.size() > 0)
		{
			// Only the first item's prepayment flag and service are checked. Later items of the
			// same request are not.
			if(Formatador.charToBoolean(listaResultadosConsulta.get(0).getCharacter("ehPrePagamento")))
			{ 
				// ITEM_SOLICITACAO comes back from SQL as BigDecimal. codSolicitacao must be
				// numeric text or new Long throws NumberFormatException.
				verificaSeProssegueAndamentoServico(listaResultadosConsulta.get(0).getString("codServico"), new Long(codSolicitacao), listaResultadosConsulta.get(0).getBigDecimal("itemSolicitacao").longValue());
			}
			List<DataMap> listaResultados = new ArrayList<DataMap>();
			// Several items are returned as listed rows. A single item is replaced by its
			// certification document.
			if(!isUnicaSolicitacao(listaResultadosConsulta))
			{
				for(DataMap itemSolicitacao : listaResultadosConsulta)
				{				
					itemSolicitacao.put("itemSolicitacao", itemSolicitacao.get("itemSolicitacao"));
					itemSolicitacao.put("descricao", itemSolicitacao.get("descricao"));
					listaResultados.add(itemSolicitacao);
				}

				return listaResultados;
			} 
			else
			{
				listaResultados.add(obterDocumentoCertificacao(codSolicitacao, listaResultadosConsulta.get(0).getBigDecimal("itemSolicitacao").toString()));						

				return listaResultados;
			}
		}
		else
		{
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.documento.internet"));
		}
	}


	private boolean isUnicaSolicitacao(List<DataMap> listaResultadosConsulta)
	{
		if(listaResultadosConsulta.size() == 1)
		{
			return true;
		}

		return false;
	}

}

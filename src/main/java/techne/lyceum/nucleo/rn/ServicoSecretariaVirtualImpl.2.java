package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Gera_debito_servico;
import techne.lyceum.data.storedprocedures.S_valida_insert_servico;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.constantes.StatusAndamento;
import techne.lyceum.nucleo.ep.td.RemoverDebitoServicoTD;
import techne.lyceum.nucleo.modelo.Andamento;
import techne.lyceum.nucleo.modelo.AutorizacaoAluno;
import techne.lyceum.nucleo.modelo.AutorizacaoAlunoId;
import techne.lyceum.nucleo.modelo.AutorizacaoAlunoImagem;
import techne.lyceum.nucleo.modelo.AutorizacaoAlunoImagemId;
import techne.lyceum.nucleo.modelo.DetalheSolicitacao;
import techne.lyceum.nucleo.modelo.FluxoDeAndamento;
import techne.lyceum.nucleo.modelo.FluxoDeAndamentoId;
import techne.lyceum.nucleo.modelo.ImagemDocumento;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServico;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServicoId;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_detalhes_solicit;
import techne.lyceum.nucleo.tabela.Ly_servico_anexo;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.GeradorHash;
import techne.lyceum.util.SqlParser;
import techne.lyceum.util.Validacoes;

@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl  implements ServicoSecretariaVirtual {

	private Repositorio repositorio;
	
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	
	private ServicoCobranca servicoCobranca;
	
	@Autowired
	private ServicoAnexoServicoDAO servicoAnexoServicoDAO;
	
	@Autowired
	private ServicoDetalhesSolicitDAO servicoDetalhesSolicitDAO;
	
	@Autowired
	private ServicoUpload servicoUpload;
	
	@Autowired
	private ServicoServicoOfertadoNaInstituicao servicoServicoOfertadoNaInstituicao;
	
	private DataMap inserirItemSolicitacao(ItemSolicitacaoServico i, String codArquivo){
		DataMap resultado = new DataMap();
		//roda validação do servico guardada no cadastro de servicos
		obterValidaServico(i);		
		//valida item de servico
		validaItemServico(i);
		//roda procedure
		S_valida_insert_servico.Params pars = new S_valida_insert_servico.Params();
			pars.setP_aluno(i.getSolicitacaoServico().getAluno().getCodAluno());
			pars.setP_item(
				i.getId().getItemSolicitacao() == null ? null : 
				new BigDecimal(i.getId().getItemSolicitacao().toString())
			);
			pars.setP_qtd(
				i.getQtd() == null ? null : 
				new BigDecimal(i.getQtd().toString())
			);
			pars.setP_servico(i.getServicoSecretaria().getServico());
			pars.setP_solicitacao(
				i.getId().getSolicitacao() == null ? null : 
				new BigDecimal(i.getId().getSolicitacao().toString())
			);
		S_valida_insert_servico.execute(
			repositorio, 
			pars
		);		
		if (!Validacoes.ehNullOuVazio(pars.getP_valido()) && pars.getP_valido().equals("N")){
			if (!Validacoes.ehNullOuVazio(pars.getP_msg())){
				throw new LyceumException(pars.getP_msg());
				
			} else {
				throw new LyceumException("Não foi definida a mensagem de erro para o EP: s_VALIDA_INSERT_SERVICO.");
			}
		}
		
		//inserir item de solicitacao
		i = (ItemSolicitacaoServico) repositorio.inserir(i);
		
		if(codArquivo != null){
			//obtem arquivo temporário
			ArquivoUploadTD arquivo = servicoUpload.obterArquivoTemporario(codArquivo);
			if (arquivo == null){
				throw new LyceumException("Arquivo inválido.");
			}
			
			// incluir anexo do servico
			Ly_servico_anexo anexo = new Ly_servico_anexo();
			anexo.setArquivo(arquivo.getArquivo());
			anexo.setNome_arq(arquivo.getNomeArquivo());
			anexo.setTamanho(arquivo.getTamanhoArquivo());
			anexo.setExtensao(arquivo.getExtensaoArquivo());
			anexo.setData(new Date());
			anexo.setTipo(arquivo.getTipoArquivo());
			anexo.setSolicitacao(i.getId().getSolicitacao());
			anexo.setItem_solicitacao(i.getId().getItemSolicitacao());	
			servicoAnexoServicoDAO.incluir(anexo);
			
			servicoUpload.removerArquivoTemporario(codArquivo);
		}

		//inserir autorização do aluno
		Iterator<AutorizacaoAluno> it = i.getAutorizacaoAlunos().iterator();
		if (it.hasNext()) {
			AutorizacaoAluno aa = it.next();
			AutorizacaoAlunoImagem img = aa.getAutorizacaoAlunoImg();
			AutorizacaoAlunoId idAutorizacao = new AutorizacaoAlunoId(); 
			idAutorizacao.setAluno(i.getSolicitacaoServico().getAluno().getCodAluno());
			idAutorizacao.setItemSolicitacao(i.getId().getItemSolicitacao());
			idAutorizacao.setSolicitacao(i.getId().getSolicitacao());
			aa.setId(idAutorizacao);
			AutorizacaoAlunoImagemId idImg = new AutorizacaoAlunoImagemId(
				idAutorizacao.getAluno(), 
				idAutorizacao.getSolicitacao(), 
				idAutorizacao.getItemSolicitacao());
			img.setId(idImg);
			img.setCodigoHash(GeradorHash.geraHash(img.getImagem()));
			repositorio.inserir(aa);
			repositorio.inserir(img);
		}
		
		//imprime via web
		if (i.getServicoSecretaria().getImprimeViaWeb() != null && i.getServicoSecretaria().getImprimeViaWeb()) {
			ImagemDocumento imgDoc = new ImagemDocumento();
			imgDoc.setId(i.getId());
			imgDoc.setDocumento(obterHtmlDoServico(i.getServicoSecretaria().getServico(), i.getSolicitacaoServico().getAluno().getCodAluno()));
			imgDoc.setItemSolicitacaoServico(i);
			repositorio.inserir(imgDoc);			
		}		
		//guardar parâmetros
		for (DetalheSolicitacao d : i.getDetalheSolicitacaos()) {	
			Ly_detalhes_solicit id = new Ly_detalhes_solicit();
			id.setItem_solicitacao(i.getId().getItemSolicitacao());
			id.setParametro(d.getParametrosServicos().getId().getParametro());
			id.setServico(i.getServicoSecretaria().getServico());
			id.setSolicitacao(i.getId().getSolicitacao());
			id.setValor(d.getValor());
			servicoDetalhesSolicitDAO.incluir(id);
		}						
		
		//verifica se o servico deve ser cobrado como pre pago para o aluno
		boolean forcaPrePago = servicoServicoOfertadoNaInstituicao.alteraServicoParaPrepago(
			i.getSolicitacaoServico().getAluno().getCodAluno(), 
			i.getServicoSecretaria().getServico());

		//lançamento de débito: se estiver configurado como pre pago
		boolean prePago = (i.getServicoSecretaria().getPagamentoPreExecucao() != null)
			&& i.getServicoSecretaria().getPagamentoPreExecucao(); 
		
		Ly_aluno a = (Ly_aluno) repositorio.buscarPorId(
			i.getSolicitacaoServico().getAluno().getCodAluno(), 
			Ly_aluno.class);
		boolean ativo = a.getSit_aluno().equalsIgnoreCase(
			SituacaoAluno.Ativo.toString());
		
		if (prePago || (!prePago && !ativo)) {
			i.getServicoSecretaria().setPagamentoPreExecucao(true);
			if (i.getValorTotal() != null && i.getValorTotal().compareTo(BigDecimal.ZERO) != 0){				
				resultado = criaDebitoItem(i);
			}
		} else {
			if (forcaPrePago && i.getValorTotal() != null && i.getValorTotal().compareTo(BigDecimal.ZERO) != 0){				
				resultado = criaDebitoItem(i);
			}			
		}
		if (!prePago && !ativo) i.getServicoSecretaria().setPagamentoPreExecucao(false);
				
		return resultado;
	}
		
	private DataMap criaDebitoItem(ItemSolicitacaoServico item){
		DataMap param = new DataMap();
		
		//verifica se o servico deve ser cobrado como pre pago
		boolean forcaPrePago = servicoServicoOfertadoNaInstituicao.alteraServicoParaPrepago(
				item.getSolicitacaoServico().getAluno().getCodAluno(), 
				item.getServicoSecretaria().getServico());
		
		if (forcaPrePago || (item.getServicoSecretaria().getPagamentoPreExecucao() != null 
		&& item.getServicoSecretaria().getPagamentoPreExecucao())) {
		
			String codAluno = item.getSolicitacaoServico().getAluno().getCodAluno();
	
			BigDecimal valorTotalPre = calculaValorTotalItem(
				codAluno, 
				item.getQtd(), 
				item.getServicoSecretaria().getServico());
			String codLancamento = item.getServicoSecretaria().getCodLanc().getCodigoLanc();
			
			Date dataVencimento = null;
			BigDecimal mes_ini = null;
			Short ano = null;
			Byte periodo = null;
			
			DataMap planoDePagamento = servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);
			if(planoDePagamento != null){
	
				ano = planoDePagamento.getShort("ano");
				periodo = planoDePagamento.getByte("periodo");
					
		        StringBuilder consultaVencimento = new StringBuilder("SELECT max(isnull(c.prazoPagto,0)) as prazo \r\n");
		        consultaVencimento.append("FROM SolicitacaoServico ss  join ss.itemSolicitacaoServicos i \r\n");
		        consultaVencimento.append(" join i.servicoSecretaria s \r\n");
		        consultaVencimento.append(" join s.codLanc c \r\n");
		        consultaVencimento.append(" WHERE 1 = 1 \r\n");
		        consultaVencimento.append(" AND ss.solicitacao = :codSolicitacao \r\n");
		        
		        //busca o numero de dias para o pagamento
				param = new DataMap();
		        param.put("codSolicitacao", item.getId().getSolicitacao());
				List<DataMap> vencimento = repositorio.buscarJPQLMap(consultaVencimento.toString(), param);
				
		        if(!vencimento.isEmpty()){
		        	Short prazo = vencimento.get(0).getShort("prazo");
		        	if(prazo != null){
	                    Calendar c = Calendar.getInstance();
	                    c.add(Calendar.DAY_OF_YEAR, prazo);
	                    dataVencimento = c.getTime();
	                    String dataVenc = Formatador.obterDataFormatada(dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto);
	                    dataVencimento = Formatador.obterDataFormatada(dataVenc, Formatador.FormatDateEnum.DiaMesAnoCompleto);
	                    	
		        	}else
		        		dataVencimento = DataUtil.dataFormatadaSemHoraParaDate(new Date());
		        	GregorianCalendar calendar = new GregorianCalendar();
		        	calendar.setTime(dataVencimento);
		        	mes_ini = new BigDecimal(calendar.get(GregorianCalendar.MONTH) + 1);
		        }

				//cria débito
				Gera_debito_servico.Params pars = new Gera_debito_servico.Params();
					pars.setP_sessao_id(UUID.randomUUID().toString());
					pars.setP_codigo_lanc(codLancamento);
					pars.setP_aluno(codAluno);
					pars.setP_ano_letivo(new BigDecimal(ano));
					pars.setP_periodo_letivo(new BigDecimal(periodo));
					pars.setP_valor_debito(valorTotalPre);
					pars.setP_descricao(
						new StringBuilder("Débito gerado por execução de serviço: Solicitacao ")
						.append(item.getId().getSolicitacao())
						.append(", Item ")
						.append(item.getId().getItemSolicitacao())
						.append("[").append(item.getServicoSecretaria().getServico())
						.append("]").toString()
					);
					pars.setP_data_vencimento(null);
					pars.setP_numero_parcelas(new BigDecimal(1));
					pars.setP_solicitacao(new BigDecimal(item.getId().getSolicitacao()));
					pars.setP_item_solicitacao(new BigDecimal(item.getId().getItemSolicitacao()));			
					pars.setP_mes_ini_pre(mes_ini);
					try{
						Gera_debito_servico.execute(	
							repositorio, 
							pars
						);
					}catch(Exception e){
						throw new LyceumException(e.getMessage());
					}

				//cria cobranca
				servicoCobranca.criaCobranca(codAluno, dataVencimento, ano, periodo, pars.getP_resp_finan(), pars.getP_lanc_deb());
					
				//retornar dados do debito
				DataMap resultado = new DataMap();
				resultado.put("codLancDebito", pars.getP_lanc_deb());
				resultado.put("codResponsavelFinanceiro", pars.getP_resp_finan());
				resultado.put("dataVencimento", dataVencimento);
				resultado.put("codCobranca", servicoCobranca.obterNumCobranca(Long.valueOf(pars.getP_lanc_deb().longValue())));
				
				return resultado;
			}
			else
				throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.plano.de.pagamento.perido.nao.encontrado.para.o.aluno", codAluno));				
		} else {
			return null;
		}
	}
	
	@Override
	public void obterValidaServico(ItemSolicitacaoServico item){
		//consulta a validacao sql cadastrada para o servico
		techne.lyceum.nucleo.modelo.ServicoValidacao sv = (techne.lyceum.nucleo.modelo.ServicoValidacao) repositorio.buscarPorId(item.getServicoSecretaria().getServico(), techne.lyceum.nucleo.modelo.ServicoValidacao.class);
		if (sv != null) {
			//ha sentenca sql de validacao
			String sql = sv.getSqlValida();
			
			DataMap tags = new DataMap();
			tags.put("%%CODIGO%%", item.getSolicitacaoServico().getAluno().getCodAluno());
			tags.put("%%SERVICO%%", item.getServicoSecretaria().getServico());
			
			//realiza validacao sql de servico
			sql = SqlParser.parseSql(sql, tags);
			List<DataMap> listaValidaServico = repositorio.buscarSqlMap(sql, null);
			if (!listaValidaServico.isEmpty()){
				throw new LyceumException(sv.getMensErro());
			}
		}
	}
	
	@Override
	@Transactional
	public void cancelarItensSolicitacaoServicos(List<DataMap> itens, TipoAplicacao aplicacao) {		
		Validacoes.validarCampoObrigatorio(aplicacao, "Tipo Aplicação");
		
		if (aplicacao != TipoAplicacao.aonline && aplicacao != TipoAplicacao.donline) {
		    throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.invalida"));
		}

		if (itens.isEmpty()){
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.sem.servicos.a.cancelar"));			
		}
		
		List<String> fracassos = new ArrayList<String>();
		
		for (DataMap item : itens){
			
			Long idSolicitacao = item.getLong("codSolicitacao");
			Long idItem = item.getLong("codItem");
			
			ItemSolicitacaoServicoId idCancelado = new ItemSolicitacaoServicoId(idSolicitacao, idItem);
			ItemSolicitacaoServico itemACancelar =  (ItemSolicitacaoServico) repositorio.buscarPorId(idCancelado, ItemSolicitacaoServico.class);		
			
			if (itemACancelar != null){
				String idServico = itemACancelar.getServicoSecretaria().getServico();
				
				//obtem o status do andamento do item
				DataMap status = obterStatusAndamentoItemSolicitacaoComFluxo(idSolicitacao, idItem, idServico);
				
				if (status != null){
					//item nao pode ser cancelado
					fracassos.add(itemACancelar.getServicoSecretaria().getDescricao());
					continue;
				}
				
				//obtem o valor do próximo passo
				short proximoPasso = descobreProximoPasso(itemACancelar); 
				
				//obtem o fluxo de andamento
				FluxoDeAndamentoId flid = new FluxoDeAndamentoId(idServico, proximoPasso);
				FluxoDeAndamento fluxo = (FluxoDeAndamento) repositorio.buscarPorId(flid, FluxoDeAndamento.class);
				
				Andamento novo = new Andamento();
				novo.setItemSolicitacaoServico(itemACancelar);
				novo.setFluxoDeAndamento(fluxo);
				novo.setStatus("Cancelado");
				novo.setData(DataUtil.removeHorario(Calendar.getInstance().getTime()));
				if(aplicacao.equals(TipoAplicacao.aonline)) {
					novo.setSetor("AlunoOnlineServ");
					novo.setComentario("Serviço cancelado pelo Aluno Online.");
				} else if(aplicacao.equals(TipoAplicacao.donline)) {
					novo.setSetor("DOLServico");
					novo.setComentario("Serviço cancelado pelo Docente Online.");					
				}
				
				//valida o andamento
				validarAndamento(TipoValidacao.insercao, novo);
				if(itemACancelar.getLancDebito() != null){
					//remove débito
					RemoverDebitoServicoTD epTD = new RemoverDebitoServicoTD();
					epTD.setItemSolicitServ(new BigDecimal(idItem));
					epTD.setSolicitacao(new BigDecimal(idSolicitacao));						
					removerDebitoServico(epTD);
				}
				repositorio.inserir(novo);
			}
		}
		if (!fracassos.isEmpty()){
			String descricoes = "";
			for (String descricao : fracassos){
				if (descricoes.equals("")){
					descricoes += descricao;
				} else {
					descricoes += ", " + descricao;
				}				
			}
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.servicos.nao.cancelados") + descricoes);
		}
	}
	
	private void validarAndamento(TipoValidacao tipoValidacao, Andamento andamento) {
		Validacoes.validarCampoObrigatorio(andamento, "Andamento");

		if (tipoValidacao != TipoValidacao.insercao) {
			Validacoes.validarCampoObrigatorio(andamento.getAndamento(), "Andamento");
		}		
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico(), "Item de Solicitação do Serviço");
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico().getSolicitacaoServico(), "Solicitação do Serviço");
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico().getSolicitacaoServico().getSolicitacao(), "Solicitação do Serviço");
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico().getServicoSecretaria(), "Código do Serviço");
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico().getServicoSecretaria().getServico(), "Código do Serviço");
		
		if (andamento.getFluxoDeAndamento() == null || Validacoes.ehNullOuVazio(andamento.getFluxoDeAndamento().getId().getPasso())) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.fornecer.passo.maior.igual.a.um"));
		}
		
		if(andamento.getFluxoDeAndamento().getId().getPasso() <= new Short("0")){	
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.passo.deve.ser.maior.igual.a.um"));
		}			
		
		Validacoes.validarCampoObrigatorio(andamento.getData(), "Data do Andamento");
		Validacoes.validarCampoObrigatorio(andamento.getStatus(), "Status do Andamento"); 
		
		if (!StatusAndamento.ehValido(andamento.getStatus())){
			throw new LyceumException(MensagemLyceum.getReplace("secretaria.atendimento.servicos.status.andamento.invalido", "Atendido", "Deferido", "Indeferido"));
		}  
		
		Validacoes.validarCampoObrigatorio(andamento.getSetor(), "Departamento");
		String sqlDepto = "SELECT 1 FROM HD_SETOR WHERE SETOR = :setor"; 
		DataMap paramDepto = new DataMap();
		paramDepto.put("setor", andamento.getSetor());
		if (!repositorio.existeRegistroSql(sqlDepto, paramDepto)){
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.departamento.nao.cadastrado"));
		}
		
		if (!Validacoes.ehNullOuVazio(andamento.getProximoSetor())){
			paramDepto.put("setor", andamento.getProximoSetor());
			if (!repositorio.existeRegistroSql(sqlDepto, paramDepto)){
				throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.proximo.departamento.nao.cadastrado"));
			}
			
		}
		
		if (!Validacoes.ehNullOuVazio(andamento.getUsuario())){ 
			String sqlUsuario = "SELECT 1 FROM HD_USUARIO WHERE USUARIO = :usuario"; 
			DataMap paramUsuario = new DataMap();
			paramUsuario.put("usuario", andamento.getUsuario());
			if (!repositorio.existeRegistroSql(sqlUsuario, paramUsuario)){
				throw new LyceumException();
			}						
		}
		if (!Validacoes.ehNullOuVazio(andamento.getProximoUsuario())){ 
			String sqlProxUsuario = "SELECT 1 FROM HD_USUARIO WHERE USUARIO = :usuario"; 
			DataMap paramProxUsuario =  new DataMap();
			paramProxUsuario.put("usuario", andamento.getProximoUsuario());
			if (!repositorio.existeRegistroSql(sqlProxUsuario, paramProxUsuario)){
				throw new LyceumException(); 
			}			
		}
	}
}

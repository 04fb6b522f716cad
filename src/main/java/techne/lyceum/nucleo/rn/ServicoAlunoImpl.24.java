package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.lyceum.LyceumException;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.constantes.TipoResponsavelFinanceiroEnum;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {
	private ServicoData servicoData;
	private ServicoPessoa servicoPessoa;
	private DatabaseUtil databaseUtil;
	private ServicoPreMatricula servicoPreMatricula;
	@Autowired
	private ServicoUpload servicoUpload;
	@Autowired
	private ServicoTabelaItem servicoTabelaItem;
	@Autowired
	private ServicoHades servicoHades;
	@Autowired
	private ServicoMatriculaDAO servicoMatriculaDAO;
	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;
	@Autowired
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	@Autowired
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	@Autowired
	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;

	@Transactional
	private DataMap incluirPessoaAlunoMatriculaLote(String curso, String turno,
			String curriculo, Short serie, Short ano, Byte periodo, String grupo, 
			String turma, String codArquivo, Boolean insereMatriculas,
			TipoMatricula tipoMatricula, Boolean criaRespFinan,
			TipoResponsavelFinanceiroEnum tipoRespFinan, DataMap dadosRespFinan, 
			Boolean alunoRespDividasExtras) {
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(curso, "Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(turno, "Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo", lyceumException);
		Validacoes.validarCampoObrigatorio(serie, "Série", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		if (insereMatriculas != null && insereMatriculas) {
			Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
		}
		Validacoes.validarCampoObrigatorio(codArquivo, "Arquivo", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		//recuperar o arquivo
		ArquivoUploadTD arquivo = this.servicoUpload.obterArquivoTemporario(codArquivo);
		Validacoes.validarObjetoNuloOuVazio(arquivo, "Arquivo não encontrado.");
		if (arquivo.getExtensaoArquivo() != null &&
				arquivo.getExtensaoArquivo().equalsIgnoreCase("CSV")) {
			//csv tem formato de texto entao da para converter para string
			byte[] texto = arquivo.getArquivo();
			String csv = null;
			csv = new String(texto, Charset.forName("windows-1252") );
			String line = "\r\n";
		    String cvsSplitBy = ";";
		    String[] linhas = csv.split(line);
		    boolean sucesso = true;
		    //obter a quantidade de linhas
		    int qtde = linhas.length;
		    String log = "***********************************************************************************" + Formatador.LINE_BREAK;
		    log += "** ARQUIVO DE LOG DO PROCESSO DE CRIAÇÃO DE ALUNOS, PESSOAS E MATRÍCULAS EM LOTE **" + Formatador.LINE_BREAK;
		    log += "***********************************************************************************" + Formatador.LINE_BREAK;
		    log += Formatador.LINE_BREAK;
		    log += "ATENÇÃO: O processamento é realizado de forma independente. Caso ocorram erros no processamento de um aluno os outros alunos serão inseridos normalmente."
		    		+ Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		    log += "--------------------------"  + Formatador.LINE_BREAK;
		    log += "-- PARÂMETROS OBTIDOS : --"  + Formatador.LINE_BREAK;
		    log += "--------------------------"  + Formatador.LINE_BREAK;
		    log += Formatador.LINE_BREAK;
		    log += "Curso:                         " + curso + Formatador.LINE_BREAK;
		    log += "Turno:                         " + turno + Formatador.LINE_BREAK;
		    log += "Currículo:                     " + curriculo + Formatador.LINE_BREAK;
		    log += "Série:                         " + serie + Formatador.LINE_BREAK;
		    log += "Ano:                           " + ano + Formatador.LINE_BREAK;
		    log += "Período:                       " + periodo + Formatador.LINE_BREAK;
		    log += "Grupo de Alunos:               " + Formatador.vaziaSeNull(grupo) + Formatador.LINE_BREAK;
		    log += "Matricular em Turmas?:         " + Formatador.booleanToCharacterSN(insereMatriculas) + Formatador.LINE_BREAK;
		    log += "Tipo de Matrícula:             " + tipoMatricula.toString() + Formatador.LINE_BREAK;
		    log += "Turma:                         " + turma + Formatador.LINE_BREAK;
		    log += "Criar Responsável Financeiro?: " + Formatador.booleanToCharacterSN(criaRespFinan) + Formatador.LINE_BREAK;
		    if (criaRespFinan) {
		    	log += "-Responsável Financeiro:              " + Formatador.vaziaSeNull(dadosRespFinan.getString("resp")) + Formatador.LINE_BREAK;
		    	log += "-Plano Origem:                        " + Formatador.vaziaSeNull(dadosRespFinan.getString("plano_pag")) + Formatador.LINE_BREAK;
		    	log += "-Tipo de Desconto:                    " + Formatador.vaziaSeNull(dadosRespFinan.getString("desc_perc_valor")) + Formatador.LINE_BREAK;
		    	log += "-Ano Inicial:                         " + Formatador.vaziaSeNull(dadosRespFinan.getString("ano_inicial")) + Formatador.LINE_BREAK;
		    	log += "-Mês Inicial:                         " + Formatador.vaziaSeNull(dadosRespFinan.getString("mes_inicial")) + Formatador.LINE_BREAK;
		    	log += "-Dia de Vencimento:                   " + Formatador.vaziaSeNull(dadosRespFinan.getString("dia_vencimento")) + Formatador.LINE_BREAK;
		    	log += "-Desconto:                            " + Formatador.vaziaSeNull(dadosRespFinan.getString("desconto")) + Formatador.LINE_BREAK;
		    	log += "-Percentual de Entrada:               " + Formatador.vaziaSeNull(dadosRespFinan.getString("percententrada")) + Formatador.LINE_BREAK;
		    	log += "-Número de Parcelas:                  " + Formatador.vaziaSeNull(dadosRespFinan.getString("num_parcelas")) + Formatador.LINE_BREAK;
		    	log += "-Número de Parcelas Inscrição:        " + Formatador.vaziaSeNull(dadosRespFinan.getString("num_parcelas_insc")) + Formatador.LINE_BREAK;
		    	log += "-Aplica Bolsa:                        " + Formatador.vaziaSeNull(dadosRespFinan.getString("aplicabolsa")) + Formatador.LINE_BREAK;
		    	log += "-Repassa Bolsa Responsável Principal: " + Formatador.vaziaSeNull(dadosRespFinan.getString("aplicabolsa_rfprinc")) + Formatador.LINE_BREAK;
		    	log += "-Aparece Extrato:                     " + Formatador.vaziaSeNull(dadosRespFinan.getString("aparece_extrato_aluno")) + Formatador.LINE_BREAK;
		    	log += "-Boleto Web:                          " + Formatador.vaziaSeNull(dadosRespFinan.getString("impr_bol_matr_web")) + Formatador.LINE_BREAK;
		    	log += "-Responsável Principal:               " + Formatador.vaziaSeNull(dadosRespFinan.getString("outras_dividas")) + Formatador.LINE_BREAK;
		    	log += "-Rateia Dídiva:                       " + Formatador.vaziaSeNull(dadosRespFinan.getString("rateia_restante_divida")) + Formatador.LINE_BREAK;
		    	log += "-Fiador:                              " + Formatador.vaziaSeNull(dadosRespFinan.getString("fiador")) + Formatador.LINE_BREAK;
		    	log += "-Fiador 2:                            " + Formatador.vaziaSeNull(dadosRespFinan.getString("fiador2")) + Formatador.LINE_BREAK;
		    	log += "-Banco:                               " + Formatador.vaziaSeNull(dadosRespFinan.getString("banco")) + Formatador.LINE_BREAK;
		    	log += "-Agência:                             " + Formatador.vaziaSeNull(dadosRespFinan.getString("agencia")) + Formatador.LINE_BREAK;
		    	log += "-D.V. Agência:                        " + Formatador.vaziaSeNull(dadosRespFinan.getString("dv_agencia")) + Formatador.LINE_BREAK;
		    	log += "-Operação:                            " + Formatador.vaziaSeNull(dadosRespFinan.getString("operacao")) + Formatador.LINE_BREAK;
		    	log += "-Conta:                               " + Formatador.vaziaSeNull(dadosRespFinan.getString("conta_banco")) + Formatador.LINE_BREAK;
		    	log += "-D.V. Conta:                          " + Formatador.vaziaSeNull(dadosRespFinan.getString("dv_conta")) + Formatador.LINE_BREAK;
		    	log += "-D.V. Agência Conta:                  " + Formatador.vaziaSeNull(dadosRespFinan.getString("dv_agencia_conta")) + Formatador.LINE_BREAK;
		    }
		    log += Formatador.LINE_BREAK;
		    log += "--------------------------------" + Formatador.LINE_BREAK;
		    log += "-- DETALHES DO PROCESSAMENTO: --" + Formatador.LINE_BREAK;
		    log += "--------------------------------" + Formatador.LINE_BREAK;
		    log += Formatador.LINE_BREAK;
		    log += "Número de Alunos Processados: " + qtde + " alunos(s)." + Formatador.LINE_BREAK;
		    log += "Número de Alunos com Erro: #NUM_ERROS# aluno(s)." + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		    Integer contadorErros = 0;
		    Integer contador = 0;
		    for (String linha : linhas) {
		    	contador++;
		    	try {
		    		//espaco no fim para que o split mantenha os campos vazios do final da linha
		    		linha = linha + " ";
		    		log += "Processando linha " + contador.toString() + ": " + linha + Formatador.LINE_BREAK;
		    		String[] dadosAluno = linha.split(cvsSplitBy);
		    		//aluno
		    		int validaDadoExistente = dadosAluno.length;
		    		String nome = "";
		    		if (0 < validaDadoExistente) {
		    			nome = dadosAluno[0];
		    		}
		    		String sexo = "";
		    		if (1 < validaDadoExistente) {
		    			sexo = dadosAluno[1];
		    		}
		    		if (Validacoes.ehNullOuVazio(dadosAluno[2])) {
			    		//nao veio o estado civil, busca o padrao informado no sistema
			    		DataMap estCivil = this.servicoHades.buscarItemTabelaGeral("Estado Civil", "Não Informado");
			    		if (!Validacoes.ehNullOuVazio(estCivil)) {
			    			//achou o parametro
			    			dadosAluno[2] = estCivil.getString("item");
			    		}
		    		}
		    		String estadoCivil = dadosAluno[2];
		    		String dataNasc = "";
		    		if (3 < validaDadoExistente) {
		    			dataNasc = dadosAluno[3];
		    		}
		    		String email = "";
		    		if (4 < validaDadoExistente) {
		    			email = dadosAluno[4];
		    		}
		    		String cpf = "";
		    		if (5 < validaDadoExistente) {
		    			cpf = (dadosAluno[5] == null) ? dadosAluno[5] : dadosAluno[5].trim();
		    		}
		    		//colocar zeros a esquerda do cpf
		    		if (!Validacoes.ehNullOuVazio(cpf) && cpf.length() < 11) {
		    			int i = 0;
		    			while (cpf.length() < 11) {
		    				cpf = "0" + cpf;
		    				i += 1;
		    			}
		    		}
		    		String passaporte = "";
		    		if (6 < validaDadoExistente) {
		    			passaporte = dadosAluno[6];
		    		}
		    		String rg = "";
		    		if (7 < validaDadoExistente) {
		    			rg = dadosAluno[7];
		    		}
		    		String dataExpedicao = "";
		    		if (8 < validaDadoExistente) {
		    			dataExpedicao = dadosAluno[8];
		    		}
		    		String orgaoExpeditor = "";
		    		if (9 < validaDadoExistente) {
		    			orgaoExpeditor = dadosAluno[9];
		    		}
		    		String estadoExpeditor = "";
		    		if (10 < validaDadoExistente) {
		    			estadoExpeditor = dadosAluno[10];
		    		}
		    		String endereco = "";
		    		if (11 < validaDadoExistente) {
		    			endereco = dadosAluno[11];
		    		}
		    		String numero = "";
		    		if (12 < validaDadoExistente) {
		    			numero = dadosAluno[12];
		    		}
		    		String bairro = "";
		    		if (13 < validaDadoExistente) {
		    			bairro = dadosAluno[13];
		    		}
		    		String complemento = "";
		    		if (14 < validaDadoExistente) {
		    			complemento = dadosAluno[14];
		    		}
		    		String cep = "";
		    		if (15 < validaDadoExistente) {
		    			cep = dadosAluno[15];
		    		}
		    		String cidade = "";
		    		if (16 < validaDadoExistente) {
		    			cidade = dadosAluno[16];
		    		}
		    		String estado = "";
		    		if (17 < validaDadoExistente) {
		    			estado = dadosAluno[17];
		    		}
		    		String pais = "";
		    		if (18 < validaDadoExistente) {
		    			pais = dadosAluno[18];
		    		}
		    		Ly_pessoa p = new Ly_pessoa();
		    		Validacoes.validarCampoObrigatorio(nome, "Nome Completo");
		    		p.setNome_compl(nome.trim());
		    		log += "Nome do aluno " + nome + Formatador.LINE_BREAK;
		    		Validacoes.validarCampoObrigatorio(sexo, "Sexo do aluno " + nome);
		    		if (sexo.trim().equalsIgnoreCase("F") || sexo.trim().equalsIgnoreCase("M")) {
		    			p.setSexo(sexo.trim());
		    		} else {
		    			throw new LyceumException("Sexo do aluno " + p.getNome_compl() +" inválido." +
		    					" Deve ser M (masculino) ou F (feminino).");
		    		}
		    		Validacoes.validarCampoObrigatorio(estadoCivil, "Estado Civil do aluno " + nome);
		    		List<DataMap> estadosCivis = this.servicoTabelaItem
		    				.buscarTabelaItemMap("Estado civil", estadoCivil.trim());
		    		if (estadosCivis == null || estadosCivis.isEmpty()) {
		    			throw new LyceumException("Estado civil do aluno " + p.getNome_compl() + " inválido.");
		    		}
		    		p.setEst_civil(estadoCivil.trim());
		    		Validacoes.validarCampoObrigatorio(email, "E-mail do aluno " + nome);
		    		email = email.trim();
		    		if (Validacoes.validaEmail(email)) {
		    			p.setE_mail(email);
		    		} else {
		    			throw new LyceumException("E-mail do aluno " + p.getNome_compl() + " inválido.");
		    		}
		    		Validacoes.validarCampoObrigatorio(dataNasc, "Data de Nascimento do aluno " + nome);
		    		if (DataUtil.verificaSeStringEhDataValida(dataNasc.trim())) {
		    			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		    			try {
		    				p.setDt_nasc(dateFormat.parse(dataNasc.trim()));
		    			} catch (ParseException e) {
		    				throw new LyceumException("Data de nascimento do aluno " + p.getNome_compl() + " inválida." +
		    						" A data deve estar no formato dd/mm/yyyy.");
		    			}
		    			
		    		} else {
		    			throw new LyceumException("Data de nascimento do aluno " + p.getNome_compl() + " inválida." +
 		    					" A data deve estar no formato dd/mm/yyyy.");
		    		}
		    		p.setSenha_alterada("S");
		    		p.setSenha_tac(dataNasc.trim().replace("/", ""));
		    		if (Validacoes.ehNullOuVazio(cpf) && Validacoes.ehNullOuVazio(passaporte)) {
		    			throw new LyceumException("CPF ou Passaporte do aluno " + p.getNome_compl()
		    					+ " deve ser informado.");
		    		} else {
		    			if (!Validacoes.ehNullOuVazio(cpf)) {
		    				if (Validacoes.validaCPF(cpf.trim())) {
		    					p.setCpf(cpf.trim());
		    				} else {
		    					throw new LyceumException("CPF do aluno " + p.getNome_compl() + " inválido.");
		    				}
				    	}
		    			if (!Validacoes.ehNullOuVazio(passaporte)) {
		    				p.setPassaporte(passaporte.trim());
				    	}
		    		}
		    		if (!Validacoes.ehNullOuVazio(rg)) {
		    			p.setRg_tipo("RG");
		    			p.setRg_num(rg.trim());
		    			p.setRg_emissor(orgaoExpeditor);
		    			p.setRg_uf(estadoExpeditor);
		    			if (!Validacoes.ehNullOuVazio(dataExpedicao)) {
		    				if (DataUtil.verificaSeStringEhDataValida(dataExpedicao.trim())) {
				    			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				    			try {
				    				p.setRg_dtexp(dateFormat.parse(dataExpedicao.trim()));
				    			} catch (ParseException e) {
				    				throw new LyceumException("Data de expedição do documento do"
				    						+ " aluno " + p.getNome_compl() + " inválida." +
				    						" A data deve estar no formato dd/mm/yyyy.");
				    			}
				    			
				    		} else {
				    			throw new LyceumException("Data de expedição do documento do"
			    						+ " aluno " + p.getNome_compl() + " inválida." +
 		    					" A data deve estar no formato dd/mm/yyyy.");
				    		}
				    	}
		    		}
		    		if (Validacoes.ehNullOuVazio(endereco)) {
		    			p.setEndereco("A definir");
	    			} else {
	    				p.setEndereco(endereco.trim());
	    			}
		    		if (Validacoes.ehNullOuVazio(numero)) {
		    			p.setEnd_num("A definir");
	    			} else {
	    				p.setEnd_num(numero.trim());
	    			}
		    		if (!Validacoes.ehNullOuVazio(complemento)) {
		    			p.setEnd_compl(complemento.trim());
		    		}
		    		if (Validacoes.ehNullOuVazio(cidade)) {
		    			p.setEnd_municipio("0000000000");
		    		} else {
		    			List<DataMap> municipios = this.servicoHades.listarMunicipios(null, cidade.trim(), null,
		    					((Validacoes.ehNullOuVazio(estado)) ? null : estado.trim()));
		    			if (municipios == null || municipios.isEmpty()) {
		    				p.setEnd_municipio("0000000000");
		    				if (Validacoes.ehNullOuVazio(estado)) {
		    					throw new LyceumException("Município " + cidade + " não localizado.");
		    				} else {
		    					throw new LyceumException("Município " + cidade + " não localizado" +
		    							" no estado " + estado + ".");
		    				}
		    			} else {
		    				p.setEnd_municipio(municipios.get(0).getString("municipio"));
		    			}
		    		}
		    		if (Validacoes.ehNullOuVazio(cep)) {
		    			p.setCep("00000000");
		    		} else {
		    			p.setCep(cep); 
		    		}
		    		if (Validacoes.ehNullOuVazio(bairro)) {
		    			p.setBairro("A definir");
		    		} else {
		    			p.setBairro(bairro.trim());
		    		}
		    		if (!Validacoes.ehNullOuVazio(pais)) {
		    			p.setEnd_pais(pais.trim());
		    		}
		    		p.setDivida_biblio("N");
		    		p.setAutoriza_envio_mail("S");
		    		//insere a pessoa ou reaproveita a que ja existir
		    		p = this.inserePessoaSeNaoExistir(p);
		    		if (p.containsKey("jaExistia") && p.getBoolean("jaExistia")) {
		    			if (Validacoes.ehNullOuVazio(p.getSenha_tac())) {
		    				this.servicoPessoa.setSenhaPessoa(dataNasc.trim().replace("/", ""), p.getPessoa());
	    					log += "Reaproveitada Pessoa e Criada Nova Senha de Acesso: " + p.getPessoa();
		    			} else {
		    				log += "Reaproveitada Pessoa: " + p.getPessoa();
		    			}
		    		} else {
		    			this.servicoPessoa.setSenhaPessoa(dataNasc.trim().replace("/", ""), p.getPessoa());
		    			log += "Criada Pessoa: " + p.getPessoa();
		    		}
		    		log += Formatador.LINE_BREAK;
		    		//trabalhando no aluno
		    		Ly_aluno a = new Ly_aluno();
		    		a.setPessoa(p.getPessoa());
		    		a.setNome_compl(p.getNome_compl());
		    		a.setCurso(curso);
		    		a.setTurno(turno);
		    		a.setCurriculo(curriculo);
		    		a.setSerie(serie);
		    		if (!Validacoes.ehNullOuVazio(turma)) {
		    			a.setTurma_pref(turma);
		    		}
		    		a.setTipo_ingresso("Outros");
		    		a.setAno_ingresso(ano);
		    		a.setSem_ingresso(periodo);
		    		a.setAnoconcl_2g(ano);
		    		a.setSit_aluno(SituacaoAluno.Ativo.toString());
		    		a.setGrupo(grupo);
		    		if (turma != null) {
		    			a.setTurma_pref(turma);
		    		}
		    		//verificar se ja existe aluno ativo pro curso, turno e curriculo
		    		a = this.insereAlunoSeNaoExistir(a);
		    		if (a.containsKey("jaExistia") && a.getBoolean("jaExistia")) {
		    			//já existe este aluno
		    			log += "ERRO: Já existe aluno ativo para este curso/turno/curriculo. Aluno: " + a.getAluno();
		    			log += Formatador.LINE_BREAK;
		    			log += Formatador.LINE_BREAK;
		    			contadorErros++;
		    			continue;
		    		} else {
		    			log += "Criado Aluno: " + a.getAluno();
		    			log += Formatador.LINE_BREAK;
		    		}
		    		//se incluiu pessoa, aluno e vai criar resp e planos de pgto, entao eh bom inserir tudo aqui
		    		if (criaRespFinan != null && criaRespFinan) {
		    			//obter a sessao utilizada no spf
		    			String sessaoID = this.databaseUtil.getCurrentSPID();
		    			//remove os planos e percentuais auxiliares da sessao
		    			this.servicoFinanceiroAuxiliar.removerPlanosPercentuaisPagamentoAux(sessaoID);
		    			//verificando se existe responsavel para o aluno (ele mesmo = tipoRespFinan)
		    			if (alunoRespDividasExtras || tipoRespFinan == TipoResponsavelFinanceiroEnum.PropriaPessoa) {
		    				Ly_resp_finan rf = this.servicoResponsavelFinanceiro
		    						.obterDadosRespFinanCpfCnpj(null, cpf);
		    				String codResponsavelAluno = null;
		    				if (Validacoes.ehNullOuVazio(rf)) {
		    					//nao existe: criar
		    					Ly_resp_finan novoRf = new Ly_resp_finan();
		    					novoRf.setPessoa(p.getPessoa());
		    					novoRf.setCpf_titular(p.getCpf());
		    					novoRf.setCgc_titular(null);
		    					novoRf.setTitular(p.getNome_compl());
		    					novoRf.setAtivo("S");
		    					novoRf.setEndereco(p.getEndereco());
		    					novoRf.setEnd_num(p.getEnd_num());
		    					novoRf.setEnd_compl(p.getEnd_compl());
		    					novoRf.setBairro(p.getBairro());
		    					novoRf.setCep(p.getCep());
		    					novoRf.setEnd_municipio(p.getEnd_municipio());
		    					novoRf.setBoleto_unico("S");
		    					codResponsavelAluno = this.servicoResponsavelFinanceiro
		    							.cadastrarResponsavelFinanceiro(novoRf, true);
		    					log += "Criado Responsável Financeiro para o Aluno: " + codResponsavelAluno;
		    					log += Formatador.LINE_BREAK;
		    				} else {
		    					//existe
		    					codResponsavelAluno = rf.getResp();
		    					log += "Reaproveitado Responsável Financeiro para o Aluno: " + codResponsavelAluno;
		    					log += Formatador.LINE_BREAK;
		    				}
		    				//confirmar plano responsavel do aluno
		    				DataMap dadosPlanoAluno = new DataMap();
		    				dadosPlanoAluno.putAll(dadosRespFinan);
		    				dadosPlanoAluno.put("aluno", a.getAluno());
		    				dadosPlanoAluno.put("ano", ano);
		    				dadosPlanoAluno.put("periodo", periodo);
		    				dadosPlanoAluno.put("resp", codResponsavelAluno);
		    				if (alunoRespDividasExtras) {
		    					dadosPlanoAluno.put("outras_dividas", "S");
		    					dadosPlanoAluno.put("percent_divida_aluno", new BigDecimal(0));
		    				} else {
		    					dadosPlanoAluno.put("outras_dividas", "S");
		    					dadosPlanoAluno.put("percent_divida_aluno", new BigDecimal(100));
		    				}
		    				//confirma plano pagamento
		    				this.servicoFinanceiroAuxiliar.confirmaPLanoPagamento(sessaoID, dadosPlanoAluno, null);
		    			}
		    			//encontrar e confirmar o plano outro responsavel se nao for PropriaPessoa
		    			if (tipoRespFinan != TipoResponsavelFinanceiroEnum.PropriaPessoa) {
		    				DataMap dadosPlanoOutroResp = new DataMap();
		    				dadosPlanoOutroResp.putAll(dadosRespFinan);
		    				dadosPlanoOutroResp.put("aluno", a.getAluno());
		    				dadosPlanoOutroResp.put("ano", ano);
		    				dadosPlanoOutroResp.put("periodo", periodo);
		    				if (alunoRespDividasExtras) {
		    					dadosPlanoOutroResp.put("outras_dividas", "N");
		    					dadosPlanoOutroResp.put("percent_divida_aluno", new BigDecimal(100));
		    				} else {
		    					dadosPlanoOutroResp.put("outras_dividas", "S");
		    					dadosPlanoOutroResp.put("percent_divida_aluno", new BigDecimal(100));
		    				}
		    				//verificar se ja existe plano para esse aluno e periodo
		    				if (this.existePlanoPgtoPeriodo(a.getAluno(), ano, periodo)) {
		    					log += "ERRO: Já existe plano de pagamento para este aluno.";
		    					log += Formatador.LINE_BREAK;
					    		log += Formatador.LINE_BREAK;
					    		contadorErros++;
					    		continue;
		    				}
		    				//confirma plano pagamento
		    				this.servicoFinanceiroAuxiliar.confirmaPLanoPagamento
		    					(sessaoID, dadosPlanoOutroResp, null);
		    			}
		    			//confirmar todos planos
		    			this.servicoPlanoDePagamento.procEfetivarPlanosPagamentoPeriodo(sessaoID,
		    					a.getAluno(), ano, periodo);
		    			log += "Responsável(is) e Plano(s) de Pagamento Efetivado(s) para o Aluno: " + a.getAluno();
		    			log += Formatador.LINE_BREAK;
		    		}
		    		//le as turmas abertas no ano e periodo
		    		if (insereMatriculas != null && insereMatriculas) {
		    			List<Ly_turma> turmas = this.servicoTurmaDAO
			    				.listarTurmasAbertasCurriculoTurmaSerie
			    					(curso, turno, curriculo, ano, periodo, turma, serie);
			    		if (turmas == null || turmas.isEmpty()) {
			    			log += "Não foram localizadas turmas/disciplinas abertas para os parâmetros informados.";
			    			log += String.format(" Curso: %s | Turno: %s | Currículo: %s | Ano: %s | Período: %s | Turma: %s | Série: %s", 
			    					curso, turno, curriculo, ano, periodo, turma, serie);
			    			log += Formatador.LINE_BREAK;
			    		} else {
				    		for (Ly_turma t : turmas) {
				    			//le as matriculas/pre-matricula/espera para ver se nao existe na pessoa
				    			if (this.existeMatriculaPreMatriculaEsperaPessoa(a.getPessoa(),
				    					t.getDisciplina(), t.getTurma(), t.getAno(), t.getSemestre())) {
				    				log += "Já existe matrícula/pré-matrícula para os parâmetros informados.";
					    			log += String.format(" Disciplina: %s | Turma: %s",
					    					t.getDisciplina(), t.getTurma());
					    			log += Formatador.LINE_BREAK;
				    				continue;
				    			}
				    			//cria a matricula ou pre-matricula para as turmas do ano/periodo
				    			if (tipoMatricula == TipoMatricula.Matricula) {
				    				Ly_matricula m = new Ly_matricula();
					    			m.setAluno(a.getAluno());
					    			m.setDisciplina(t.getDisciplina());
					    			m.setTurma(t.getTurma());
					    			m.setAno(t.getAno());
					    			m.setSemestre(t.getSemestre());
					    			m.setSit_matricula("Matriculado");
					    			m.setDt_insercao(this.servicoData.getDataCorrenteSemHoraDate());
					    			m.setDt_matricula(this.servicoData.getDataCorrenteSemHoraDate());
					    			m.setDt_ultalt(this.servicoData.getDataCorrenteSemHoraDate());
					    			m.setCobranca_sep("N");
					    			this.servicoMatriculaDAO.incluir(m);
					    			log += "Criada Matrícula na Disciplina: " + m.getDisciplina();
					    			log += Formatador.LINE_BREAK;
				    			} else {
				    				Ly_pre_matricula pm = new Ly_pre_matricula();
					    			pm.setAluno(a.getAluno());
					    			pm.setDisciplina(t.getDisciplina());
					    			pm.setTurma(t.getTurma());
					    			pm.setAno(t.getAno());
					    			pm.setSemestre(t.getSemestre());
					    			pm.setDt_insercao(this.servicoData.getDataCorrenteSemHoraDate());
					    			pm.setDt_confirmacao(this.servicoData.getDataCorrenteSemHoraDate());
					    			pm.setDt_ultalt(this.servicoData.getDataCorrenteSemHoraDate());
					    			pm.setCobranca_sep("N");
					    			pm.setAlocado("S");
					    			this.servicoPreMatricula.preMatriculaInsert(pm, false);
					    			log += "Criada Pré-Matrícula na Disciplina: " + pm.getDisciplina();
					    			log += Formatador.LINE_BREAK;
				    			}
				    		}
			    		}
		    		}
		    	} catch (Exception e) {
		    		//deu erro no processo de uma linha, apenas ignora a linha adicionando log
		    		log += "ERRO: " + e.getMessage();
		    		log += Formatador.LINE_BREAK;
		    		log += Formatador.LINE_BREAK;
		    		sucesso = false;
		    		contadorErros++;
				}
		    	log += Formatador.LINE_BREAK;
		    }
		    //inserindo o número de alunos com erro
		    log = log.replace("#NUM_ERROS#", contadorErros.toString());
		    //o log também vai em bytes para gerar o arquivo
		    DataMap resultadoMap = new DataMap();
		    resultadoMap.put("sucesso", sucesso);
		    resultadoMap.put("log", log);
			resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));
		    return resultadoMap;
		} else {
			throw new LyceumException("Tipo de arquivo inválido. Só é possível importar"
					+ " arquivos com extensão csv.");
		}
	}
}

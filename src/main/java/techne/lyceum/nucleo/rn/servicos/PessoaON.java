package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.tabela.Ly_alergia;
import techne.lyceum.nucleo.tabela.Ly_alerta_relac;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.tabela.Ly_cargo;
import techne.lyceum.nucleo.tabela.Ly_carteirinha;
import techne.lyceum.nucleo.tabela.Ly_contrato;
import techne.lyceum.nucleo.tabela.Ly_curriculo_contrato;
import techne.lyceum.nucleo.tabela.Ly_curriculo_pessoa;
import techne.lyceum.nucleo.tabela.Ly_documento_processo;
import techne.lyceum.nucleo.tabela.Ly_documentos_pessoa;
import techne.lyceum.nucleo.tabela.Ly_doenca;
import techne.lyceum.nucleo.tabela.Ly_email_lote;
import techne.lyceum.nucleo.tabela.Ly_email_lote_anexo;
import techne.lyceum.nucleo.tabela.Ly_email_lote_dest;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.tabela.Ly_evento_relac;
import techne.lyceum.nucleo.tabela.Ly_faixa_empregados;
import techne.lyceum.nucleo.tabela.Ly_faixa_salarial;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_alergia;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_contato;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_doenca;
import techne.lyceum.nucleo.tabela.Ly_fl_pessoa;
import techne.lyceum.nucleo.tabela.Ly_idioma;
import techne.lyceum.nucleo.tabela.Ly_licenca_pessoa;
import techne.lyceum.nucleo.tabela.Ly_licencas;
import techne.lyceum.nucleo.tabela.Ly_mini_curriculo;
import techne.lyceum.nucleo.tabela.Ly_nivel_idioma;
import techne.lyceum.nucleo.tabela.Ly_permite_utilizar_imagem;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa_idioma;
import techne.lyceum.nucleo.tabela.Ly_pessoa_publicacao;
import techne.lyceum.nucleo.tabela.Ly_protocolo_matricula;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;
import techne.lyceum.nucleo.tabela.Ly_tarefa;
import techne.lyceum.nucleo.tabela.Ly_tipo_evento_relac;
import techne.lyceum.nucleo.tabela.Ly_tipo_nivel_idioma;
import techne.lyceum.nucleo.tabela.Ly_tp_pagamento_detalhe;
import techne.lyceum.nucleo.tabela.Ly_trabalho;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.nucleo.td.PaginacaoTD;

/**
 * Serviço da tabela Pessoas Este ON contém métodos que perpassam todas as
 * entidades de Pessoa e são pessoa-dependentes.
 */

public interface PessoaON {

	/**
	 * Obtem os alunos onlines relacionados a uma pessoa que se logou via
	 * responsavel online.
	 * 
	 * @param codPessoa
	 *            Cod do pessoa para buscar alunos online relacionados a ele.
	 * @return Lista de dados do aluno.
	 */
	List<DataMap> buscarAlunosOnlineRelacionados(Long codPessoa);

	/**
	 * Obtem situação do documento de um aluno.
	 * 
	 * @param codResponsavelFinanceiro
	 *            Codigo do responsável financeiro de um aluno.
	 * @return Lista com a situação do documento do aluno.
	 */
	List<DataMap> obterSituacaoDocumentos(String codResponsavelFinanceiro);

	/**
	 * Obtem documentos que foram entregues e documentos obrigatórios que não
	 * foram entregues.
	 * 
	 * @param codAluno
	 *            Codigo do aluno.
	 * @return Lista de documentos para o aluno.
	 */
	List<DataMap> listarDocumentosEntreguesEObrigatoriosNaoEntregues(String codAluno);

	/**
	 * Altera a senha do usuário.
	 * 
	 * @param codPessoa
	 *            Código da pessoa do usuário.
	 * @param senhaAtual
	 *            Senha atual para verificação.
	 * @param novaSenha
	 *            Nova senha.
	 * @param confirmacaoDeSenha
	 *            Confirmação da Nova senha.
	 */
	void alterarSenha(Long codPessoa, String senhaAtual, String novaSenha, String confirmacaoDeSenha);

	/**
	 * Altera a senha do docente.
	 * 
	 * @param codDocente
	 *            Código do docente.
	 * @param senhaAtual
	 *            Senha atual para verificação.
	 * @param novaSenha
	 *            Nova senha.
	 * @param confirmacaoDeSenha
	 *            Confirmação da Nova senha.
	 */
	void alterarSenhaDocente(Long codDocente, String senhaAtual, String novaSenha, String confirmacaoDeSenha);

	/**
	 * Obtém a foto da pessoa
	 * 
	 * @param codPessoa
	 *            Código da pessoa cuja foto será obtida.
	 * @return Dados da foto da pessoa.
	 */
	DataMap obterFoto(Long codPessoa);

	/**
	 * Cadastra uma pessoa na base de dados Cadastra as flexFields que por acaso
	 * forem passadas no dados de pessoaNova
	 * 
	 * @param dados
	 *            : dados serão convertidos na pojo {@link Ly_pessoa} e
	 *            {@link Ly_fl_pessoa}
	 * @return O códido da pessoa inserida
	 */
	Long cadastrarPessoa(DataMap dados);

	/**
	 * Realiza uma alteração de uma pessoa.
	 * 
	 * @param dadosPessoa
	 *            Dados da pessoa descritos em um map
	 * @param tipoAplicacao
	 *            Tipo aplicação para a aplicação
	 * @param login
	 *            Login do usuário que esta chamando o serviço
	 * @param validarDados
	 *            Flag para validar RG e certidãoNascimento
	 * @param atualizarFoto
	 *            Flag para atualizar ou não a foto
	 */
	void alterarPessoa(DataMap dadosPessoa, TipoAplicacao tipoAplicacao, String login, Boolean validarDados,
			Boolean atualizarFoto);

	/**
	 * Remove pessoa da base de dados
	 * 
	 * @param codPessoa
	 *            Código da pessoa a ser removida
	 */
	void removerPessoa(Long codPessoa);

	/**
	 * Este método retorna um map com valores gerais de uma pessoa
	 * 
	 * @param codPessoa
	 *            código da pessoa onde a consulta acontece
	 * @return um map contendo informações gerais de uma pessoa
	 */
	DataMap obterDadosGeraisPessoa(Long codPessoa);

	/**
	 * Retorna os dados de uma pessoa! De acordo com o codPessoa passado
	 * 
	 * @param codPessoa
	 *            Código da pessoa que será feita a busca
	 * @return Um map com os dados da pessoa
	 */
	DataMap obterDadosDaPessoa(Long codPessoa);

	/**
	 * Lista de pessoas por nome, cpf ou código de pessoa (qualquer um deles
	 * passado)
	 * 
	 * @param cpf
	 *            CPF da pessoa caso exista
	 * @param nome
	 *            Nome da pessoa caso exista
	 * @param codPessoa
	 *            Código da pessoa
	 * @param atributosConsulta
	 *            Atributos da consulta como:latinizar;sentidoLike:
	 * @return Lista de pessoas encontradas
	 */
	List<DataMap> listarPessoas(Long codPessoa, String nome, String cpf, String rg, String email, String telefone,
			String cep, String logradouro, String numero, SexoEnum sexo, String bairro, String cidade, Date dataNascimento,
			QueryAttributes atributosConsulta);

	/**
	 * Efetua a alteração dos dados cadastrais de um docente.
	 * 
	 * @param dadosDocente
	 *            Dados do docente a serem alterados
	 */
	void alterarDadosPessoaisDocente(DataMap dadosDocente);

	/**
	 * Obtem um map com informações gerais sobre docentes, como os dados de sua
	 * unidades de trabalho
	 * 
	 * @param codDocente
	 *            Código do docente no qual são feitas as consultas
	 * @return Map com dados do docente em questão
	 */
	DataMap obterDadosGeraisDocente(Long codDocente);

	/**
	 * Lista os alunos que que estão associados a uma pessoa por meio dos seu
	 * códigos
	 * 
	 * @param codPessoa
	 *            Codigo da pessoa na qual deseja-se buscar os alunos
	 * @param ativo
	 *            Se true, considera apenas os alunos ativos
	 * @return Lista de códigos dos alunos
	 */
	List<String> listarCodigosAlunosAssociados(Long codPessoa, Boolean ativo);

	/**
	 * Lista os docentes associados a uma pessoa através de seu código
	 * @param codPessoa Código da pessoa para a qual será rastrdo seus relacionamentos 
	 * @return Lista de codigo docente
	 */
	List<Long> listarCodigosDocentesAssociados(Long codPessoa);
	
	/**
	 * Método para alterar uma ficha médica
	 * @param fichaNova pojo com os dados novos da ficha
	 * @param fichaAntiga pojo com os dados antigos da ficha
	 */
	void alterarFichaMedica(Ly_ficha_medica fichaNova, Ly_ficha_medica fichaAntiga);

	/**
	 * Registra a ciência de uma ocorrência
	 * @param codAluno
	 * @param dataOcorrencia
	 * @param tipoOcorrencia
	 * @param seqOcorrencia
	 * @param codAviso
	 */
	void submeterCienciaDaOcorrencia(String codAluno, Date dataOcorrencia, String tipoOcorrencia, Short seqOcorrencia,
			Long codAviso);
	
	/**
	 * Obtem ficha médica
	 * @param codPessoa
	 * @param codAluno
	 */
	List<Ly_ficha_medica> listarFichaMedica(Long codPessoa,String codAluno);

	/**
	 * Lista os avisos de ocorrência de um aluno
	 * 
	 * 
	 * @param codPessoa
	 *            Código da pessoa
	 * @param usuario
	 *            Pessoa dona dos avisos
	 * @param dataInicio
	 *            Início do período da consulta
	 * @param dataFim
	 *            Fim do período da consulta
	 * @param isCiencia
	 *            Caso seja ture, busca os avisos que possuem ciencia
	 * @return Lista de avisos de ocorrência para o aluno
	 */
	List<DataMap> listarAvisosOcorrencias(Long codPessoa,String usuario,Date dataInicio,Date dataFim,Boolean isCiencia);

	
	/**
	 * Obtem lista de avisos de ocorrencia do aluno num intervalo de data
	 * @param dataInicio
	 * @param dataFim
	 * @param codAluno
	 */
	List<DataMap> listarAvisosAluno(String codAluno, Date dataInicio, Date dataFim);

	/**
	 * Lista de ocorrências de um aluno
	 * 
	 * @param codAluno
	 *            Código do aluno que participou da ocorrência
	 * @return Lista de ocorrências do aluno
	 */
	List<DataMap> listarOcorrenciasAluno(String codAluno);

	/**
	 * Obtem os detalhes de um aviso a partir do seu código
	 * 
	 * @param codAviso
	 *            Código do aviso
	 * 
	 * @return Detalhes do aviso solicitado
	 */
	List<DataMap> obterAvisoDetalhes(Long codAviso);
	
	/**
	 * Lista de anexos por código de aviso
	 * 
	 * @param codAviso
	 *            Código do aviso a serem pesquisados
	 * @return Lista de anexos
	 */
	List<DataMap> listarAvisoAnexos(String codAviso);


	/**
	 * Autoriza uma ocorrência ou não de um aluno
	 * @param codAluno
	 * @param dataOcorrencia
	 * @param seqOcorrencia
	 * @param tipoOcorrencia
	 * @param observacao
	 * @param permiteAlterar
	 */
	void autorizaOcorrencia(String codAluno, Date dataOcorrencia, Short seqOcorrencia,String tipoOcorrencia,String observacao,
			Boolean permiteAlterar);

	/**
	 * Obtem os detalhes de uma ocorrência
	 * 
	 * @param codAluno
	 *            Código do aluno ao qual a ocorrência está associada
	 * @param dataOcorrencia
	 *            Data da ocorrência
	 * @param tipoOcorrencia
	 *            Tipo da ocorrência
	 * @param seqOcorrencia
	 *            Sequência da ocorrência
	 * @return Detalhes da ocorrência
	 */
	List<DataMap> obterOcorrenciaDetalhes(String codAluno, Date dataOcorrencia, String tipoOcorrencia,
			Short seqOcorrencia);

	/**
	 * Retorna todos os responsáveis financeiros do aluno.
	 * 
	 * @param codAluno
	 *            Código do aluno para consulta dos responsáveis.
	 * @param ano
	 *            Ano de consulta
	 * @param semestre
	 *            Semestre de consulta
	 * @return Lista de Map com os códigos dos responsáveis
	 */
	List<DataMap> buscaResponsavelFinanceiro(String codAluno, Short ano, Byte semestre);

	/**
	 * Salva o currículo de uma pessoa.
	 * 
	 * @param dados
	 *            inclui um dado no currículo de uma pessoa
	 * 
	 */
	void cadastrarCurriculoPessoa(DataMap dados);

	/**
	 * Altera um item do currículo de uma pessoa.
	 * 
	 * @param dados
	 *            alterar um dado no currículo de uma pessoa
	 * 
	 */
	void alterarCurriculoPessoa(DataMap dados);

	/**
	 * Remove elemento currculo
	 * 
	 * @param codPessoa
	 * @param codItemCurriculo
	 */
	void removerCurriculoPessoa(Long codPessoa, Short codItemCurriculo);

	/**
	 * Lista currículo de uma pessoa.
	 * 
	 * @param codPessoa
	 *            código da pessoa para buscar o currículo.
	 * 
	 */
	List<DataMap> listarCurriculosPessoa(Long codPessoa);

	/**
	 * Cadastrar um trabalho para a pessoa
	 * 
	 * @param dados
	 *            {@link Ly_trabalho}
	 */
	void cadastrarTrabalho(DataMap dados);

	/**
	 * Altera trabalho da pessoa
	 * 
	 * @param dados
	 *            {@link Ly_trabalho}
	 */
	void alterarTrabalho(DataMap dados);

	/**
	 * Remove trabalho associado a pessoa
	 * 
	 * @param codPessoa
	 *            Código pessoa
	 * @param codTrabalho
	 *            Códio do trabalho
	 */
	void removerTrabalho(Long codPessoa, Long codTrabalho);

	/**
	 * Lista trabalhos da pessoa
	 * 
	 * @param codPessoa
	 *            Lista trabalho associado a essa pessoa
	 */
	List<DataMap> listarTrabalhos(Long codPessoa);

	/**
	 * Lista todos os atributos de um Processo.
	 * 
	 * @return lista com as informações do processo
	 */
	DataMap listarProcessoSeletivo(Long codPessoa, String idAluno);

	/**
	 * Lista todos os atributos de uma Prova.
	 * 
	 * @return lista com as informações da prova
	 */
	List<DataMap> listarProvasProcessoSeletivo(Long codPessoa, String idAluno, Short ano, Byte semestre);
		
	/**
	 * Lista os avisos e ocorrências docente efetuando o filtro por datas
	 * 
	 * @param codDocente
	 *            Código do docente a ser consultado
	 * @param dataInicio
	 *            Data de inicio para a consulta
	 * @param dataFim
	 *            Data de fim para a consulta
	 * @return Lista de avisos filtrado
	 */
	List<DataMap> listarAvisosDocente(Long codDocente, Date dataInicio, Date dataFim);
	
	/**
	 * Lista de unidades escolares na qual um docente é responsável
	 * @param codDocente
	 *            Código do docente a ser consultado
	 * @return Lista de unidades escolares na qual o docente é responsável
	 */
	List<DataMap> listarUnidadesDocente(Long codDocente);
	
	/**
	 * Obtem os detalhes de um aviso de ocorrência para um docente
	 * 
	 * @param codAviso
	 *            Código do aviso a ser consultado
	 * @param codigoDocente
	 *            Código do docente
	 * @return Informações do aviso de ocorrência
	 */
	DataMap obterAvisoDocenteDetalhe(Long codAviso, Long codigoDocente);
	
	/**
	 * Realiza o cadastro de um docente (Pessoa + Docente)
	 * 
	 * @param dadosDocente
	 *            Dados operacionais do docente, como dtDemissao
	 * @return Código do docente
	 */
	Long cadastrarDocente(DataMap dadosDocente);
	
	/**
	 * Realiza a alteração de um docente 
	 * 
	 * @param dadosDocente
	 *            Dados operacionais do docente, como dtDemissao
	 */
	void alterarDocente(DataMap dadosDocente);

	/**
	 * Método que associa um envio de e-mail a um aviso.
	 * 
	 * @param dataInicio
	 *            data de início do aviso
	 * @param dataFim
	 *            data de fim do aviso
	 * @param enviarCopia
	 *            define se uma cópia deve ser enviada aos responsáveis
	 * @param enviarParaDocentes
	 *            define se o aviso deve ser enviado aos docentes
	 */
	void enviarEmailAvisosParaAlunos(Long codPessoa, List<AlunosDestinatariosTD> destinatarios, Date dataInicio,
			Date dataFim, String assunto, String mensagem, boolean enviarCopia, boolean enviarParaDocentes,
			Ly_aviso_anexo anexo, String usuario,Boolean comAnexos);
	
	/**
	 * Método que envia e insere o aviso para um (e apenas um) aluno, caso ele
	 * possua um envio associado
	 * @param usuario
	 *            usuário que está enviando o aviso
	 * @param destinatario
	 *            um aluno em particular
	 * @param dataInicio
	 *            data de início do aviso
	 * @param dataFim
	 *            data de fim do aviso
	 * @param mensagem
	 *            mensagem do aviso
	 * @param idEnvioEmail
	 *            processo de envio de e-mail associado ao aviso
	 */
	void enviarAvisosParaAlunos(AlunosDestinatariosTD destinatario, Date dataInicio, Date dataFim, String mensagem,
			Ly_aviso_anexo anexo, Long idEnvioEmail, String usuario);

	/**
	 * Método para enviar um e-mail para um aluno especifico
	 * @param codPessoa
	 *            código da pessoa que está enviando o e-mail
	 * @param destinatario
	 *            um aluno em particular
	 * @param assunto
	 *            assunto do e-mail
	 * @param mensagem
	 *            mensagem do e-mail
	 */
	void enviarEmailParaAlunos(Long codPessoa, AlunosDestinatariosTD destinatario, String assunto, String mensagem);

	/**
	 * Envia a confirmação de envio para o docente
	 * @param assunto
	 *            assunto da confirmação
	 * @param mensagem
	 *            mensagem a ser enviada
	 */
	void enviarEmailConfirmacaoDocente(Long codPessoa, List<AlunosDestinatariosTD> destinatarios, String assunto, String mensagem);

	/**
	 * Método que associa um envio de e-mail a um aluno.
	 * @param destinatario
	 *            um aluno em particular
	 * @param codProcessoEnvioEmail
	 *            código do processo de envio
	 */
	void inserirDadosEnvioEmailAluno(AlunosDestinatariosTD destinatario, Long codProcessoEnvioEmail,Ly_emails_batch lote);
	
	/**
	 * Método que associa um envio de confirmação a um docente.
	 * @param codProcessoEnvioEmail
	 *            código do processo de envio
	 */
	void inserirDadosEnvioEmailConfirmacaoDocente(Long codProcessoEnvioEmail, Ly_emails_batch lote);

	/**
	 * Metodo que busca o codigo pessoa do responsavel financeiro
	 * @param codResponsavelFinanceiro
	 *            Código do responsável.
	 * @return Código da pessoa do responsável
	 */
	Long buscarCodigoPessoaDoResponsavelFinanceiro(String codResponsavelFinanceiro);

	/**
	 * Obtem uma pessoa que está cadastrada nos dados do aluno
	 * @param codAluno
	 *            Aluno 
	 * @return {@link DataMap} com os dados da pessoa do aluno 
	 */
	DataMap obterPessoaDoAluno(String codAluno);	
	
	/**
	 * Pesquisar Ocorrências <br>
	 * 
	 * Lista ocorrências na situação ou não especificada. 
	 * Filtra por código e seq de ocorrência.
	 * 
	 * @param codAluno
	 * 		aluno a ser pesquisado
	 * @param tpOcorrencia
	 * 		tipo de ocorrência 
	 * @param seqOcorrencia
	 * 		seq de ocorrência
	 * @param codCurso
	 * 		código do curso  
	 * @param codDisciplina
	 * 		código da disciplina para filtrar a busca
	 * @param atributos
	 * 		atributos da consulta
	 * @return ocorrências da situação especificada
	 */
	List<DataMap> listarOcorrencias(String codAluno, String tpOcorrencia, Short seqOcorrencia, String codCurso,
			String codDisciplina, QueryAttributes atributos);

	/**
	 * Pesquisar Ocorrências <br>
	 * 
	 * Lista ocorrências na situação ou não especificada. 
	 * Filtra por código e seq de ocorrência.
	 * 
	 * @param codAluno
	 * 		aluno a ser pesquisado
	 * @param tpOcorrencia
	 * 		tipo de ocorrência 
	 * @param seqOcorrencia
	 * 		seq de ocorrência
	 * @param codCurso
	 * 		código do curso  
	 * @param codDisciplina
	 * 		código da disciplina para filtrar a busca
	 * @param atributosConsulta
	 * 		atributos da consulta
	 * @param mostraOcorrTrancados
	 *   define se pesquisa as ocorrencias de quem encontra-se trancado
	 * @return ocorrências da situação especificada
	 */
	List<DataMap> listarOcorrencias(String codAluno, String tpOcorrencia, Short seqOcorrencia, String codCurso, 
			String codDisciplina, QueryAttributes atributosConsulta, Boolean mostraOcorrTrancados);
	
	
	/**
	 * Listar ocorrências por turma <br>
	 *  
	 * 
	 * @param codTurma
	 * 		turma a ser pesquisada
	 * @param tpOcorrencia
	 * 		tipo de ocorrência 
	 * @param codCurso
	 * 		curso associado a ocorrência 
	 * @param codDisciplina
	 * 		disciplina associado a ocorrência
	 * @param ano
	 * 		ano a ser consultado 
	 * @param semestre
	 * 		semestre a ser consultado
	 * @param dataInicial
	 * 		data inicial para filtrar por período de ocorrência
	 * @param dataFinal
	 * 		data final para filtrar por período de ocorrência
	 * @return ocorrencias da turma
	 */
	List<DataMap> listarOcorrenciasTurma(String codTurma, String codCurso, String codDisciplina, Short ano,
			Byte semestre, Date dataInicial, Date dataFinal, String tpOcorrencia);
	
	/**
	 * Listar tipos de Ocorrências <br>
	 * 
	 * @return registros de código e descrição de tipos de ocorrência.
	 */
	List<DataMap> listarTiposDeOcorrencia(String tipoOcorrencia, String usuario);
	
	/**
	 * The docente codes come as an array, unlike the List used for student recipients elsewhere.
	 * The three flags are primitive booleans, so passing a null Boolean variable for any of them
	 * throws NullPointerException while unboxing at the call site.
	 */
	void enviarEmailAvisoParaDocentes(Long coordenadorRemetente, Long[] docentesDestinatarios, Date dataInicio, Date dataFim,
			String assunto, String mensagem, boolean enviaAviso, boolean enviaEmail ,boolean confirmarCoordenador);
	
	/**
	 * Retorna Senha da pessoa
	 * @param codPessoa
	 */
	String getSenhaPessoa(Long codPessoa);
	
	/**
	 * Seta uma nova senha  para pessoa.
	 * 
	 * @param senha
	 *            Senha para ser setada.
	 * @param codPessoa.
	 *           Código da pessoa.
	 */
	void setSenhaPessoa(String senha, Long codPessoa);
	
	/**
	 * Obtem o codigo da pessoa do aluno caso exista
	 * 
	 * 
	 * 
	 * @param codAluno
	 *            Código do aluno
	 * @return Código da pessoa do aluno.
	 */
	Long obterPessoaAluno(String codAluno);
	
	/**
	 * Lista as pessoas online relacionadas à pessoa logada.
	 * 
	 * @param codPessoaLogada
	 *            Código da pessoa do usuário que está atualmente efetuando login
	 * @return Lista de dados do aluno.
	 */
	List<DataMap> obterPessoasOnlineRelacionadasPessoaLogada(Long codPessoaLogada);
	
	/**
	 * Método para obter os dados cadastrais do aluno como nome, login, data nascimento etc
	 * @param codAluno
	 */
	List<DataMap> obterDadosCadastrais(String codAluno);
	
	/**
	 * Verifica se a pessoa informada tem ou não foto cadastrada
	 * @param codPessoaInformada
	 */
	public boolean temFoto(Long codPessoaInformada);

	/**
	 * Obtem o codigo da pessoa do responsavel pelo aluno caso exista
	 * 
	 * 
	 * 
	 * @param codAluno
	 *            Código do aluno
	 * @return Código da pessoa do responsável.
	 */
	Long obtemCodPessoaResponsavelDoAluno(String codAluno);
	
	/**
	 * Este método incui uma ocorrência na secrearia 
	 * @param dados
	 */
	void incluirOcorrenciaSecretaria(DataMap dados, String codAluno, String usuario);
	
	/**
	 * Este método incui uma ocorrência para o docente
	 * @param dados
	 */
	void incluirOcorrenciaDocente(DataMap dados);
	
	/**
	 * Este método altera uma ocorrência na secrearia 
	 * @param dados
	 */
	void alterarOcorrenciaSecretaria(DataMap dados, DataMap dadosAntigos, String codAluno, String usuario);
	
	/**
	 * Este método altera uma ocorrência para o docente
	 * @param dados
	 */
	void alterarOcorrenciaDocente(DataMap dados);
	
	/**
	 * Este método altera uma ocorrência para o docente via mobile
	 * @param dados
	 */
	void alterarOcorrenciaDocenteMobile(DataMap dados,DataMap dadosAntigos);
	
	/**
	 * Este método remover a ocorrência para a Secretaria
	 * 
	 * @param codAluno
	 * @param tipoOcorrencia
	 * @param dtOcorrencia
	 * @param seqOcorrencia
	 * @param usuario
	 * @param observacao
	 */
	void removerOcorrenciaSecretaria(String codAluno, String tipoOcorrencia, Date dtOcorrencia,
			Short seqOcorrencia, String usuario, String observacao);
	

	/**
	 * Este método remover a ocorrência para Docente
	 * 
	 * @param codAluno
	 * @param tipoOcorrencia
	 * @param dtOcorrencia
	 * @param seqOcorrencia
	 * @param removerAvisos
	 */
	void removerOcorrenciaDocente(String codAluno, String tipoOcorrencia, Date dtOcorrencia,
			Short seqOcorrencia, boolean removerAvisos);
	
	/**
	 * Verifica se a pessoa pode ou não dar ciencia de uma ocorrencia.
	 * @param codPessoa
	 */
	boolean isPessoaPodeDarCiencia(Long codPessoa);
	
	/**
	 * Keyed by the Long codPessoa, not by the String codAluno that most student lookups in this
	 * interface take.
	 */
	DataMap obterCursoFaculdadeAluno(Long codPessoa);
	
	/**
	 * ano is a Short and semestre a Byte, so semestre only holds -128 to 127. The same pair of
	 * types is used by the other period filters here.
	 */
	String getCodRespFinanDaPessoaSeExistir(Long codPessoa, String codCurso, Short ano, Byte semestre);

	List<DataMap> listarCodigoPessoaResponsavelPeloAluno(String codAluno);

	List<DataMap> listarDadosDosAlunosAssociadosAPessoa(Long codPessoa, String codAluno);
	
	/**
	 * cpfs and codigosUnidades are lists while every other filter is a single value. trancado is a
	 * Boolean wrapper, so its type admits null. Many adjacent String parameters mean a swapped
	 * argument still compiles.
	 */
	List<DataMap> listarDocentes(Long codPessoa, String codigo, String nome, List<String> cpfs, String coordenador,
			String sexo, String aula, Boolean trancado, String fisica, String juridica, String codUnidade,
			String codCurso, String codDisciplina, String codTurma, String situacao, Short ano,
			List<String> codigosUnidades, PaginacaoTD paginacao);
	
	DataMap obterDocente(Long codDocente);

	/**
	 * Both arguments differ in type, so the order cannot be mixed up without a compile error.
	 */
	void associarHabilitacaoDisciplina(Long numFunc, String codDisciplina);

	/**
	 * ano and semestre use the Short and Byte pair, unlike the String versions taken by
	 * obterOcorrenciasDoAluno.
	 */
	List<DataMap> listarAlunosOrientadosPeloDocente(Long codDocente, String nome, String codAluno, String codCurso,
			Short ano, Byte semestre);

	List<DataMap> listarDocentesDoCoordenador(Long codCoordenador);
	
	DataMap obterDadosIngressoDoAluno(String codAluno);

	/**
	 * codPessoa comes before codRelacionado here, while obterRelacionamento takes codRelacionado
	 * first. Both are Long, so swapping them still compiles.
	 */
	List<DataMap> listarRelacionamentosDaPessoa(Long codPessoa, Long codRelacionado, String tipoRelacionamento);
	
	boolean verificaSePossuiRelacRespLegal(Long codPessoa);

	/**
	 * codAluno is a Long here, unlike the String codAluno used by most other methods.
	 */
	List<DataMap> listarRelacionamentosDaPessoaOutroResp(Long codResponsavel, Long codAluno);

	List<DataMap> listarPapeisRelacionamentos();

	/**
	 * Argument order is codRelacionado, codPessoa, the reverse of listarRelacionamentosDaPessoa.
	 * Both are Long, so a swap is not caught by the compiler.
	 */
	DataMap obterRelacionamento(Long codRelacionado, Long codPessoa, String codPapel);
	/**
	 * Pesquisar Ocorrência.
	 * Busca tipos de ocorrência do curso.
	 * 
	 * @param codCurso
	 * 		código do curso
	 * @return
	 * 		lista de registro de ocorrência
	 */
	List<DataMap> listarTiposDeOcorrencia(String codCurso);

	/**
	 * Pesquisar Ocorrência.
	 * Busca tipos de ocorrência referentes ao docente.
	 * @param codCurso
	 * 		código do curso
	 * @return
	 * 		lista de registro de ocorrência
	 */
	List<DataMap> listarTiposDeOcorrenciaDocente(String codCurso);
	
	/**
	 * ano and semestre are Strings here, not the Short and Byte used by the other period filters.
	 */
	List<DataMap> obterOcorrenciasDoAluno(String codAluno, String codCurso, String ano, String semestre);

	/**
	 * codPessoaProfessor is a String while codPessoa is a Long. The parameter list is identical to
	 * listarDocentesPorCursoAtivo, so either call compiles with the same arguments.
	 */
	List<DataMap> listarDocentesGrade(Long codPessoa, String codUnidade, String codCurso, String nomeDisciplinaPre, String codTurma,
			Short ano, Byte semestre, String nomeProfessor, String codPessoaProfessor);
	
	/**
	 * Same parameter list and order as listarDocentesGrade.
	 */
	List<DataMap> listarDocentesPorCursoAtivo(Long codDocente, String nome_compl, String codUnidadeEnsino, String codDisciplina, String codTurma,
			Short ano, Byte semestre, String codCurso, String ativoStr);
	
	List<DataMap> listarDocenteAtivo(Long codPessoa, String nome);
	
	DataMap obterDocenteAtivo(Long codPessoa);
	
	List<DataMap> listarDocentesTodas(String usuario, String nomeCompleto);

	List<DataMap> listarAlunosTodas(String usuario, String nomeCompleto);
	
	List<DataMap> listarAlunosParaFiltro(String texto, String nomeCompleto, Short ano, Byte semestre, String codCurso, String codUnidadeResponsavel);
	
	List<DataMap> listarBairros(String codCidade, String bairro, QueryAttributes queryAttributes);
	
	/**
	 * Retorna os dados gerais do alunos de: nome, codPessoa, codCurso, nomeCurso, codAluno etc
	 * 
	 * @param codAluno
	 * @return Os dados gerais do alunos de: nome, codPessoa, codCurso, nomeCurso, codAluno etc
	 */
	DataMap obterDadosGeraisAluno(String codAluno);

	
	/**
	 * Returns typed Ly_permite_utilizar_imagem rows rather than DataMap, matching the include,
	 * alter and remove methods that follow.
	 */
	List<Ly_permite_utilizar_imagem> listarUtilizacaoImagem(Long codPessoa);
	/**
	 * Returns the raw document content as a byte array.
	 */
	byte[] obterDocumentoPessoaOnBase(Long idDocumentoPessoa);

	void incluirUtilizarImagem(Ly_permite_utilizar_imagem utilizarImagem);
	
	/**
	 * The new object comes first and the old one second. Both have the same type, so swapping them
	 * compiles silently. The same new-then-old order holds for every alterar method in this
	 * interface that takes two objects of one type.
	 */
	void alterarUtilizarImagem(Ly_permite_utilizar_imagem utilizarImagem, Ly_permite_utilizar_imagem utilizarImagemAntiga);
	
	void removerUtilizarImagem(Ly_permite_utilizar_imagem utilizarImagem);

	/**
	 * Returns a Boolean, while existeRgOuCertidaoNascimento below takes the same DataMap and
	 * returns a Long.
	 */
	Boolean jaExisteRgOuCertidaoNascimento(DataMap pessoa);

	List<DataMap> listarAuxiliarDocente(Long pessoa, String nome);

	List<DataMap> listarRespDoAluno(Long resp, String nome, String aluno);

	/**
	 * Returns a single DataMap even though the name starts with listar.
	 */
	DataMap listarDadosResp(Long resp, String aluno);
	String obterCodResponsavelFinanceiroPorCodPessoa(Long codPessoa);
	Long buscarDocentePelaPessoa(Long codPessoa);

	/**
	 * Returns a Ly_pessoa, not the Long code that cadastrarPessoa returns for a DataMap.
	 */
	Ly_pessoa incluirPessoa(Ly_pessoa pessoa);
	
	
	/**
	 * This overload takes pojos and returns a DataMap. The DataMap overload of alterarPessoa
	 * returns void. limpaFoto, removeFoto and atualizarDocumentos are Boolean wrappers, so their
	 * type admits null.
	 */
	DataMap alterarPessoa(Ly_pessoa pessoaNova, Ly_pessoa pessoaAntiga, Boolean limpaFoto, Boolean removeFoto, 
										Boolean atualizarDocumentos);
	
	/**
	 * Overloads removerPessoa(Long). A bare null literal would be ambiguous between the two and
	 * would not compile.
	 */
	void removerPessoa(Ly_pessoa pessoa);
	
	void removerFoto(Long pessoa);
	void cadastrarFoto(DataMap fotoMap);
	/**
	 * Returns a Long, while jaExisteRgOuCertidaoNascimento returns a Boolean for the same kind of
	 * DataMap.
	 */
	Long existeRgOuCertidaoNascimento(DataMap pessoa);
	
	List<DataMap> listarTipoEventoRelacionamento();
	/**
	 * New object first, old one second.
	 */
	void alterarTipoEventoRelacionamento(Ly_tipo_evento_relac evento, Ly_tipo_evento_relac eventoAntigo);
	void incluirTipoEventoRelacionamento(Ly_tipo_evento_relac evento);
	void removerTipoEventoRelacionamento(Ly_tipo_evento_relac evento);
	
	List <DataMap> listarOrigem();
	List <DataMap> listarSimNao();
	
	List<Ly_alerta_relac> listarAlertasDaPessoa(Long pessoa);
	void incluirAlertasRelac(Ly_alerta_relac alerta);
	void alterarAlertasRelac(Ly_alerta_relac alerta, Ly_alerta_relac alertaAntigo);
	void removerAlertasRelac(Ly_alerta_relac alerta);
	List<Ly_alerta_relac> listarAlertasRelacionadosAPessoa(Long pessoa);
	
	DataMap obterDadosDaPessoaComFlexFields(Long codPessoa);
	Ly_fl_pessoa obterFlexFieldsPessoa(Long codPessoa);
	
	/**
	 * Takes the person and its flex fields together. incluirPessoa takes the person alone.
	 */
	Ly_pessoa incluirPessoaEFlPessoa(Ly_pessoa pessoa, Ly_fl_pessoa flpessoa);
	
	/**
	 * Same order and flags as alterarPessoa(Ly_pessoa, ...), followed by the new flex fields and
	 * then the old ones. Both pairs put the new object first.
	 */
	DataMap alterarPessoaEFlPessoa(Ly_pessoa pessoaOld, Ly_pessoa pessoaNew, Boolean alterarRelacionados, Boolean alterarRespFinan,
			Boolean alterarDocente, Ly_fl_pessoa flpessoaOld, Ly_fl_pessoa flpessoaNew);
	
	
	void removerPessoaEFlexFields(Ly_pessoa pessoa);
	
	List<DataMap> listarEventos(Long codPessoa);

	/**
	 * New event first, old one second.
	 */
	void alterarEvento(Ly_evento_relac evento, Ly_evento_relac eventoAntigo);

	void incluirEvento(Ly_evento_relac evento);

	void removerEvento(Ly_evento_relac evento);	

	List<DataMap> listarModoInsercao();

	DataMap obterDadosFlexField(String tabela, String flexField);
	/**
	 * Overloaded by listarValoresFlex with five String parameters. The arity differs, so calls are
	 * never ambiguous.
	 */
	List<DataMap> listarValoresFlex(String tabela, String flexField);

	List<DataMap> listarRelacionados(Long codPessoa);
	List<DataMap> listarRendasDosRelacionados(Long codPessoa);
	
	/**
	 * Converte a data passada de acordo com os parâmetros recebidos.
	 * 
	 * @param data
	 * 		data a ser convertida
	 * @param formatoOrigem
	 * 		formato da data a ser convertida
	 * @param formatoDestino
	 * 		formato para o qual a data será convertida
	 */
	String verificaEConverteDataCronosParaPadrao(String data,String formatoOrigem, String formatoDestino);

	/**
	 * The inverse direction of verificaEConverteDataCronosParaPadrao. It returns a Date rather
	 * than a String, although it still takes a formatoDestino.
	 */
	Date verificaEConverteDataPadraoParaCronos(String flexField, String tabela, String formatoDestino);

	List<DataMap> listarEventosRelacionados(Long codPessoa);

	/**
	 * New object first, old one second. Same rule for alterarRelacionamentoPessoaDAO.
	 */
	void alterarPessoaDAO(Ly_pessoa pessoa, Ly_pessoa pessoaAntiga);
	Ly_pessoa inserirPessoaDAO(Ly_pessoa pessoa);
	void removerPessoaDAO(Ly_pessoa pessoa);
	
	Ly_pessoa obterLyPessoa(Long codPessoa);

	/**
	 * relacionamento is the new value and relacionamentoAntigo the old one. Both have the same
	 * type, so their order is not checked by the compiler.
	 */
	void alterarRelacionamentoPessoaDAO(Ly_relacionamento_pessoa relacionamento,
			Ly_relacionamento_pessoa relacionamentoAntigo);

	Ly_relacionamento_pessoa inserirRelacionamentoPessoaDAO(Ly_relacionamento_pessoa relacionamento);

	void removerRelacionamentoPessoaDAO(Ly_relacionamento_pessoa relacionamento);
	
	/**
	 * Obter Ocorrência Relacionada.
	 * Busca ocorrências da pessoa e dos seus relacionamentos.
	 * 
	 * @param codPessoa
	 * 		pessoa da sessão
	 * @return 
	 * 		lista de ocorrências
	 */
	List<DataMap> listarOcorrenciasDaPessoaERelacionamentos(Long codPessoa, String codAluno, Boolean consultarRelac);

	/**
	 * Returns nothing. Any recomputed value has to be read back through another method.
	 */
	void atualizaRendaPerCapta(Long codPessoa);

	/**
	 * Returns a Boolean wrapper, so its type admits null as well as true and false.
	 */
	public Boolean verificarPendenciasFinanceiras(String codAluno);
	
	Boolean verificarPendenciasDisciplinares(String codAluno);

	List<DataMap> listarRendaRelacionados(Long codPessoa);

	List<DataMap> listarPessoaEAluno(Long codPessoa, String cpf, String nomeCompleto, String email, String nomeAbreviado, String paisNascimento,
			String nacionalidade, String nomeDoPai, SexoEnum sexo, String estadoCivil, String rgNumero, Date dataNasc, String unidadeEnsino,
			String unidadeFisica, String curso, String turno, String curriculo, Short serie, String turma,
			QueryAttributes queryAttributes);

	
	
	/**
	 * Obtem a senha do usuario docente
	 */
	String getSenhaDocente(Long codDocente);
	
	/**
	 * Obter a sitação do aluno
	 * Obter a sitação do aluno a partir do código do aluno informado.
	 * 
	 * @param codAluno
	 *            Código do aluno
	 * @return a situação do aluno
	 */
	String obterSituacaoAluno(String codAluno);

	List<DataMap> listarAlunosOcorrencias(Short Ano, Byte Semestre, String codTurno, String codCurso, String codUnidadeResp, String codFaculdade,
			String codDisciplina, String turma,Short Serie, QueryAttributes queryAttributes);

	/**
	 * codAviso is a Long here, but a String in listarAvisoAnexos and obtemProximoAnexoId.
	 */
	boolean existeAvisoAnexo(Long codAviso);

	DataMap obterArquivoAvisoAnexo(Long codAviso);
	/**
	 * Overload that also takes codAnexo. The one-argument form has no anexo code, so it cannot
	 * pick among several anexos.
	 */
	DataMap obterArquivoAvisoAnexo(Long codAviso, Long codAnexo);
	/**
	 * Returns a BigDecimal, while listarOcorrenciasPorLote takes a Long codLote. Any conversion
	 * between them is the caller's job.
	 */
	BigDecimal getNumeroLoteOcorrencia();
	
	/**
	 * Lista as ocorrências do aluno por período de data
	 * 
	 * @param dataInicio
	 * @param dataFim
	 */
	List<DataMap> listarOcorrenciasPorDatas(Date dataInicio, Date dataFim);
	
	/**
	 * Lista as ocorrências do aluno por número do lote
	 * 
	 * @param codLote
	 */
	List<DataMap> listarOcorrenciasPorLote(Long codLote);
	
	/**
	 * Remoção de ocorrências para a Secretaria<br>
	 * de forma básica
	 * 
	 * @param codAluno
	 * @param tipoOcorrencia
	 * @param dtOcorrencia
	 * @param seqOcorrencia
	 * @param removerAvisos
	 */
	void removerOcorrenciaBasico(String codAluno, String tipoOcorrencia, Date dtOcorrencia,
			Short seqOcorrencia, boolean removerAvisos);
	
	/**
	 * The process code comes first, then the ocorrencias to remove. executarProcessoRemocaoAvisos
	 * follows the same process-code-first order.
	 */
	void executarProcessoRemocaoOcorrencias(Long codProcessoEnvioEmail, List<DataMap> ocorrencias);
	
	void executarProcessoRemocaoAvisos(Long idProcesso, Long lote);

	DataMap obterRelatorioErrosOcorrencias(Long idProcesso);
	
	List<DataMap> listarProcessosEnvioAvisosVigentes(String usuario);
	
	/**
	 * Nothing is returned and no checked exception is declared, so a rejected date range reaches
	 * the caller only as an unchecked exception.
	 */
	void validarCamposAviso(Date dataInicio, Date dataFim);

	List<DataMap> listarLotesComInfoAvisosSemRepeticao(String usuario, Date dataInicioEnvio, Date dataFimEnvio, Date dataInicioAviso, Date dataFimAviso);
	
	List<DataMap> listarUsuariosLotesSemRepeticao();

	void removerLoteAvisos(Long lote);

	DataMap obterRelatorioErrosEnvioAvisos(Long idProcesso);
	
	/**
	 * codProcessoEnvioEmail comes after usuario here, while the removal processes take it first.
	 */
	void executarProcessoEnvioAvisos(List<AlunosDestinatariosTD> listaMarcados, Date inicio, Date fim, String mensagem,
			Ly_aviso_anexo anexo,String usuario, Long codProcessoEnvioEmail,String assunto);
	
	/**
	 * codProcessoEnvioEmail is the last parameter, as in executarProcessoEnvioAvisos.
	 */
	void executarProcessoOcorrencias(List<DataMap> alunosSelecionados, Date dtOcorrencia, String tipoOcorrencia, String usuario,
			String assunto, Long codProcessoEnvioEmail);

	void executarProcessoCadastroTarefas(List<Ly_tarefa> listaTarefas, String usuario, Long idProcesso);
	
	void executarProcessoRemocaoTarefas(Long idProcesso, List<Ly_tarefa> listaTarefas);
	
	/**
	 * codPessoa is a String here, unlike the Long used by most methods.
	 */
	void executarProcessoCalculoDistanciaAlunos(List<String> codigosAlunos, String codPessoa, Long codProcessoEnvioEmail, String chaveGoogle);

	List<DataMap> listarProcessosCadastroTarefasVigentes(String usuario);
	
	List<DataMap> listarProcessosRemocaoTarefasVigentes(String usuario);
	
	List<DataMap> listarProcessosOcorrenciasVigentes(String usuario);
	
	/**
	 * tpOcorrencia is a Short here, while other methods take the ocorrência type as a String.
	 */
	List<DataMap> listarAlunosMatriculados(Short anoEnvioOcorrencia,
			Byte semestreEnvioOcorrencia, String codUnidOcorrencia,
			String codFisicoOcorrencia, String codTurmaOcorrencia,
			String nomePessoaOcorrencia, String codAlunoOcorrencia,
			String rgOcorrencia, Short tpOcorrencia);
	
	List<Ly_tarefa> listarTarefas(String aluno, QueryAttributes queryAttributes);
	
	DataMap obterRelatorioErrosCadastroTarefas(Long idProcesso);
	
	DataMap obterRelatorioErrosRemocaoTarefas(Long idProcesso);

	List<Ly_tarefa> listarTarefasPorData(Date dataInicio, Date dataFim);
	
	/**
	 * Lista registros de tipos de ocorrência.
	 * 
	 * @param codCurso
	 * 
	 * @param codDisciplina
	 * 
	 * @param codTurma
	 * 
	 * @return registros de código e descrição de tipos de ocorrência.
	 */
	List<DataMap> listarTiposDeOcorrenciaSRC(String codCurso, String codDisciplina,
			String codTurma);

	List<Ly_alergia> listarAlergias();
	void incluirAlergia(Ly_alergia alergia);
	/**
	 * New alergia first, old one second.
	 */
	void alterarAlergia(Ly_alergia alergia, Ly_alergia alergiaAntiga);
	void removerAlergia(Ly_alergia alergia);
	
	List<Ly_doenca> listarDoencas();
	void incluirDoenca(Ly_doenca doenca);
	/**
	 * New doenca first, old one second.
	 */
	void alterarDoenca(Ly_doenca doenca, Ly_doenca doencaAntiga);
	void removerDoenca(Ly_doenca doenca);

	List<Ly_ficha_medica_contato> listarFichaMedicaContato(Long pessoa,Long ficha);
	void incluirFichaMedicaContato(Ly_ficha_medica_contato contato);
	/**
	 * New contato first, old one second.
	 */
	void alterarFichaMedicaContato(Ly_ficha_medica_contato contato, Ly_ficha_medica_contato contatoAntigo);
	void removerFichaMedicaContato(Ly_ficha_medica_contato contato);


	List<Ly_ficha_medica_alergia> listarFichaMedicaAlergia(Long pessoa, Long ficha);
	void incluirFichaMedicaAlergia(Ly_ficha_medica_alergia alergia);
	/**
	 * New object first, old one second. Same order for alterarFichaMedicaDoenca.
	 */
	void alterarFichaMedicaAlergia(Ly_ficha_medica_alergia alergia, Ly_ficha_medica_alergia alergiaAntiga);
	void removerFichaMedicaAlergia(Ly_ficha_medica_alergia alergia);

	List<Ly_ficha_medica_doenca> listarFichaMedicaDoenca(Long pessoa, Long ficha);
	void incluirFichaMedicaDoenca(Ly_ficha_medica_doenca doenca);
	void alterarFichaMedicaDoenca(Ly_ficha_medica_doenca doenca, Ly_ficha_medica_doenca doencaAntiga);
	void removerFichaMedicaDoenca(Ly_ficha_medica_doenca doenca);
	
	/**
	 * Overloads listarFichaMedica(Long, String). The arity differs, so a null second argument is
	 * still unambiguous.
	 */
	List<Ly_ficha_medica> listarFichaMedica(Long pessoa);
	void incluirFichaMedica(Ly_ficha_medica ficha);
	void removerFichaMedica(Ly_ficha_medica ficha);

	/**
	 * Returns the generated code as a Long.
	 */
	Long geraFichaMedica(Long pessoa);
	
	boolean verificaExistePessoaIngresso(String nomeCompleto, Date dataNascimento, String cpf);

	List<DataMap> listarProcessos();
	
	List<Ly_documento_processo> listarDocumentoProcesso();

	List<Ly_documento_processo> listarDocumentoProcessoPorProcesso(String processo);

	void incluirDocumentoProcesso(Ly_documento_processo documento);
	Ly_documento_processo alterarDocumentoProcesso(Ly_documento_processo documento, Ly_documento_processo documentoAntigo);
	void removerDocumentoProcesso(Ly_documento_processo documento);
	
	List<DataMap> listarStatusDocumento();
	
	/**
	 * Takes a single code but returns a list.
	 */
	List<Ly_documentos_pessoa> listarDocumentosPessoa(Long idPessoa);

	DataMap listarImagemDocumentoPessoa(Long idDocumentoPessoa);

	/**
	 * Overloaded by incluirDocumentosPessoa(Ly_protocolo_matricula). A bare null literal matches
	 * both and does not compile. The same holds for alterarDocumentosPessoa and
	 * removerDocumentosPessoa.
	 */
	void incluirDocumentosPessoa(Ly_documentos_pessoa ly_documentos_pessoa);
	Ly_documentos_pessoa alterarDocumentosPessoa(Ly_documentos_pessoa documento, Ly_documentos_pessoa documentoAntigo);
	void removerDocumentosPessoa(Ly_documentos_pessoa documento);
	Ly_documentos_pessoa obterDocumentosPessoa(Long idDocumentoPessoa);

	List<DataMap> listarProcessosCalculoDistanciaAlunos(String usuario);

	DataMap obterArquivoSaidaCalculoDistanciaAlunos(Long idProcesso);

	/**
	 * codAviso is a String here and the result is a BigDecimal.
	 */
	BigDecimal obtemProximoAnexoId(String codAviso);

	boolean existeAlergia(Long alergia, Long pessoa, Long ficha);

	boolean existeDoenca(Long doenca, Long pessoa, Long ficha);
	
	/**
	 * Obtem os contatos (Pais e responáveis) dos alunos.
	 */
	List<DataMap> listarContatosParentes(Long pessoa);

	String obterNomeCompletoDoDocente(Long numFunc);

	/**
	 * codPessoa is a String in this overload but a Long in the fourteen-filter listarPessoas. The
	 * arity differs, so calls never clash.
	 */
	List<DataMap> listarPessoas(String codPessoa, String nomePessoa);
	List<DataMap> listarDocentesVW(String nome, String nomeCompleto);

	List<DataMap> listarDocenteAtivoVW(String codPessoa, QueryAttributes queryAttributes);

	/**
	 * Most filters are adjacent Strings, so a misplaced argument compiles without error. marcados
	 * is a Boolean wrapper, so its type admits null.
	 */
	List<Ly_email_lote> listarEmailLote(String usuario, String assunto, String status, String tpEnvio, Date dtInicio, Date dtFim, Long codProcesso, Long codLote, String remetente,
			Long codDestinatario, String nomeDestinatario, String nomeEnvio, String modalidade, Date dtInicioEnvio, Date dtFimEnvio,String curso, Boolean marcados, 
			String turma, String serie,String nomeAluno,String codAluno,String nomeResp,String verRelac,String verGrau, String cpfDestinatario, QueryAttributes atributos);

	/**
	 * codLote is a primitive long, so a null Long argument throws NullPointerException on
	 * unboxing. Other lote methods take a Long.
	 */
	DataMap obterEmailLote(long codLote);
	List<Ly_email_lote_anexo> listarAnexosEmailLote(Long idEmailLote, String nomeAnexo);

	List<Ly_email_lote_dest> listarDestinatariosEmailLote(Long idEmailLote, Long pessoa, String aluno,
			Long numFunc, String situacao, String nomeDestinatario, String emailDestinatario, Date dtIniUltTent, Date dtFimUltTent,
			String flField01, String flField02, String flField03, String flField04, String flField05, String concurso, String candidato,
			String resp, QueryAttributes qa);
	/**
	 * Takes several status values as a list, where listarDestinatariosEmailLote takes one String.
	 */
	List<Ly_email_lote_dest> listarDestinatariosEmailLotePorSituacoes(Long idEmailLote, List<String> situacoes, QueryAttributes queryAttributes);
	
	DataMap obterArquivoEmailLoteAnexo(Long idEmailLoteAnexo);

	Ly_email_lote listarEmailStatusEnvio(Long lote, Long pessoa);

	List<DataMap> listarNecessidadesEspeciais();

	String statusIngresso(String pAluno,Short ano, Byte periodo);

	String existeFlexFieldResideAluno();
	/**
	 * codAluno is a BigDecimal here, not the String used elsewhere. The same applies to
	 * valorFlexFieldIndicacao.
	 */
	String valorFlexFieldResideAluno(BigDecimal codAluno, String codFlex);

	String existeFlexFieldIndicacao();
	String valorFlexFieldIndicacao(BigDecimal pPessoa, String pQualFlexField);
	
	List<Ly_protocolo_matricula> listarProtocolosMatricula(String idCurso);

	List<Ly_protocolo_matricula> listarDocumentoMatriculaProcessoPorProcesso(String processo);

	void incluirDocumentosPessoa(Ly_protocolo_matricula ly_protocolo_matricula);
	/**
	 * New protocolo first, old one second. This is an overload of
	 * alterarDocumentosPessoa(Ly_documentos_pessoa, Ly_documentos_pessoa).
	 */
	Ly_protocolo_matricula alterarDocumentosPessoa(Ly_protocolo_matricula protocoloNovo, Ly_protocolo_matricula protocoloAntigo);
	void removerDocumentosPessoa(Ly_protocolo_matricula documento);

	DataMap listarConteudoProtocolosMatricula(Long codProtocolo);

	DataMap listarConteudoProtocolosMatriculaPorCurso(String pCurso);

	DataMap listarExtensaoProtocolosMatriculaPorCurso(String pCurso);

	DataMap gerarProtocoloComTags(DataMap dmTagsProtocolo);

	/**
	 * codPessoa is a String here.
	 */
	List<Ly_contrato> listarContrato(String codContrato, String codCurso, String nomeAluno, String codPessoa, String nomeContrato);
	List<Ly_curriculo_contrato> listarCurriculoContrato(String pContrato);
	List<Ly_curriculo_contrato>listarCurriculoContratoPorID(String pChave);

	void incluirContrato(Ly_contrato ly_contrato);
	void incluirCurriculoContrato(Ly_curriculo_contrato curriculo);
	/**
	 * New object first, old one second. Same order for alterarCurriculoContrato.
	 */
	Ly_contrato alterarContrato(Ly_contrato contratoNovo, Ly_contrato contratoAntigo);
	Ly_curriculo_contrato alterarCurriculoContrato(Ly_curriculo_contrato curriculoNovo, Ly_curriculo_contrato curriculoAntigo);
	void removerContrato(Ly_contrato contrato);
	void removerCurriculoContrato(Ly_curriculo_contrato curriculo);

	DataMap listarDocumentoContrato(String pContrato);
	/**
	 * Overloads the no-argument listarTipoEventoRelacionamento.
	 */
	List<DataMap> listarTipoEventoRelacionamento(String usuario);

	List<Ly_licenca_pessoa> listarLicencasPessoa(Long pessoa);

	Ly_licenca_pessoa incluirLicencasPessoa(Ly_licenca_pessoa idLicencaPessoa);
	Ly_tp_pagamento_detalhe incluirPagamentoDetalhe(Ly_tp_pagamento_detalhe pagamento);
	
	/**
	 * New object first, old one second. Same order for alterarPagamentoDetalhe.
	 */
	Ly_licenca_pessoa alterarLicencasPessoa(Ly_licenca_pessoa licencaNovo, Ly_licenca_pessoa licencaAntigo);
	Ly_tp_pagamento_detalhe alterarPagamentoDetalhe(Ly_tp_pagamento_detalhe pagamentoNovo, Ly_tp_pagamento_detalhe pagamentoAntigo);
	
	void removerLicencasPessoa(Ly_licenca_pessoa idLicencaPessoa);
	void removerPagamentoDetalhe(Ly_tp_pagamento_detalhe pagamento);
	
	List<Ly_licencas> listarLicencas();
	List<Ly_tp_pagamento_detalhe> listarPagamentoDetalhe();

	List<DataMap> listarTiposPagamento();

	List<DataMap> listarDetalhamentoCredito();
	/**
	 * Overloads the no-argument listarDetalhamentoCredito.
	 */
	List<DataMap> listarDetalhamentoCredito(String chave, String nomeCompl);
	
	List<Ly_carteirinha> listarCarteirinha(String aluno);
	Ly_carteirinha incluirCarteirinha(Ly_carteirinha carteirinha);
	
	/**
	 * New carteirinha first, old one second.
	 */
	Ly_carteirinha alterarCarteirinha(Ly_carteirinha carteirinhaNova, Ly_carteirinha carteirinhaAntiga);
	void removerCarteirinha(Ly_carteirinha carteirinha);

	/**
	 * ano is a String here, not a Short.
	 */
	String geraCodigoDeBarras(String codAluno,String ano);

	List<DataMap> listarAlunosPessoa(Long pessoa);

	List<DataMap> listarDocentesHabilitadosDisciplina(String codCurso, String nomeCompleto, String disciplina);
	List<DataMap> listarAssistenteEnsino(String turma, String disciplina, Short ano, Byte periodo);
	List<DataMap> listarAssistenteEnsinoPadrao(Long gradeId);
	List<DataMap> listarGradeId(Long gradeId);
	
	/**
	 * The name contains a non-ASCII letter, so the source must be compiled with the matching
	 * encoding or implementations and callers will not resolve the method. docentes and
	 * assistentes are both String arrays.
	 */
	void inserirAssistenteEnsinoPadrão(String[] docentes, String[] assistentes, Short ano, Byte semestre, Long codGrade);

	/**
	 * Two Long and three String parameters are interleaved, so a swap within the same type is not
	 * caught at compile time.
	 */
	List<DataMap> listarAuxiliares(String codAuxiliar, Long codPessoa,String nomeCompletoPessoaLike,
			Long codDocente, QueryAttributes queryAttributes);

	List<DataMap> listarValoresFlex(String tabela, String flexField, String centroCusto, String natureza,
			String codigolanc);

	void cadastrarOuAlterarFlexFieldsPessoa(Ly_fl_pessoa flPessoa);
	
	/**
	 * Extends the parameters of enviarEmailAvisosParaAlunos by putting codProcessoEnvioEmail first
	 * and adding an EmailLoteTD last.
	 */
	void enviarEmailAvisosParaAlunosChr(Long codProcessoEnvioEmail,
										List<AlunosDestinatariosTD> listaMarcados, Date dataInicio,
										Date dataFim , String assunto,
										String mensagem,boolean enviarCopia, 
										boolean enviarParaDocentes,
										Ly_aviso_anexo anexo, String usuario,Boolean isComAnexo,EmailLoteTD emailLote);

	/**
	 * Obtem pessoa por email dataNascimento ou cpf 
	 * @param email
	 * @param dataNascimento
	 * @param cpf
	 */
	Ly_pessoa obterPessoaPorEmailDtNascOuPorCPF(String email, Date dataNascimento, String cpf);
	/**
	 * Looked up by CPF, while obterIdiomasPessoa is keyed by codPessoa.
	 */
	List<Ly_pessoa_idioma> buscarIdiomasPessoa(String pessoa);
	Ly_pessoa_idioma obterIdiomasPessoa(Long idPessoa, String idioma, String tipoNivel);
	/**
	 * New object first, old one second. The same order holds for the publicacao, formacao,
	 * experiencia and curriculo alterar methods below.
	 */
	void alterarIdiomasPessoa(Ly_pessoa_idioma novoIdiomaPessoa, Ly_pessoa_idioma idiomaPessoaAntigo);
	void removerIdiomasPessoa(Ly_pessoa_idioma idiomaPessoa);
	void incluirIdiomasPessoa(Ly_pessoa_idioma idiomaPessoa);
	String obtemIdiomaPorID(String codIdioma);
	String obtemTipoNivelIdiomaPorID(String codTipoNivelIdioma);
	String obtemNivelIdiomaPorID(String codNivelIdioma);
	List<Ly_curriculo_pessoa> listarFormacaoAcademicaPessoa(String pessoa);
	List<Ly_trabalho> listarExperienciaProfissionalPessoa(String pessoa);

	List<DataMap> obtemPublicacaoPessoa(String pessoa);

	Ly_pessoa_publicacao obterPublicacaoPessoa(String pessoa);

	/**
	 * All four filters are Strings, so their order is not checked by the compiler.
	 */
	List<Ly_mini_curriculo> listarCurriculosPessoas(String pessoa, String oferta, String concurso,String somenteCandidato);
	DataMap baixarMiniCurriculo(String pessoa);
	void alterarPublicacaoPessoa(Ly_pessoa_publicacao novaPublicacaoPessoa, Ly_pessoa_publicacao publicacaoPessoaAntiga);
	void removerPublicacaoPessoa(Ly_pessoa_publicacao publicacaoPessoa);
	void incluirPublicacaoPessoa(Ly_pessoa_publicacao publicacaoPessoa);

	List<Ly_idioma> listarIdiomas();
	List<Ly_tipo_nivel_idioma> listarTiposNiveisIdiomas();
	List<Ly_nivel_idioma> listarNiveisIdiomas();
	Ly_curriculo_pessoa obterCurriculoPessoa(String cpfPessoa);
	void alterarFormacaoAcademica(Ly_curriculo_pessoa novaFormacaoPessoa, Ly_curriculo_pessoa formacaoPessoaAntiga);
	void removerFormacaoAcademica(Ly_curriculo_pessoa formacaoPessoa);
	void incluirFormacaoAcademica(Ly_curriculo_pessoa formacaoPessoa);
	void alterarExperienciaProfissional(Ly_trabalho novaExperienciaPessoa, Ly_trabalho experienciaPessoaAntiga);
	void removerExperienciaProfissional(Ly_trabalho experienciaPessoa);
	void incluirExperienciaProfissional(Ly_trabalho experienciaPessoa);
	List<Ly_cargo> listarCargos();
	List<Ly_faixa_salarial> listarFaixaSalarial();
	List<Ly_faixa_empregados> listarFaixaEmpregados();

	void incluirCurriculo(Ly_mini_curriculo mini_curriculo);
	void alterarCurriculo(Ly_mini_curriculo novoCurriculo, Ly_mini_curriculo curriculoAntigo);
	void removerCurriculo(Ly_mini_curriculo curriculo);
	
	/**
	 * Returns a primitive boolean, so the result is never null.
	 */
	boolean existeMiniCurriculoPorPessoa(Long pessoa);
	Ly_mini_curriculo buscarMiniCurriculoPorPessoa(Long pessoa);
}

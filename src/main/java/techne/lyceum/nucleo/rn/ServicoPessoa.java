package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa_publicacao;
import techne.lyceum.nucleo.tabela.Ly_tarefa;
import techne.lyceum.nucleo.tabela.Ly_trabalho;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.EmailLoteTD;

/**
 * Person service. Most lookups return DataMap or List<DataMap>, so the keys each caller reads are
 * part of the contract even though the types do not show them. Several names are overloaded with
 * different shapes. cadastrarPessoa takes either a DataMap or a Ly_pessoa plus a DataMap.
 * alterarPessoa returns void in its DataMap form and a DataMap in its entity form.
 * listarOcorrencias has three forms; the longest adds cienciaOcorrencia.
 */
public interface ServicoPessoa {

	/**
	 * Busca os alunos online relacionados a uma pessoa.
	 */
	public List<DataMap> buscarAlunosOnlineRelacionados(Long pessoa);

	/**
	 * Obtém a lista de códigos dos alunos relacionados a uma pessoa com o
	 * mesmo CPF, caso este seja provido.
	 * 
	 * @param codPessoa
	 * 
	 * @return lista de códigos de alunos relacionados, nunca nula ou vazia
	 */
	public List<String> buscarCodigosAlunosRelacionados(Long codPessoa);

	/**
	 * Busca a foto de uma pessoa em um DataMap, caso a pessoa não tenha nenhuma
	 * foto, o DataMap também estará vazio. A chave é (foto) e o valor é um
	 * byte[].
	 * 
	 * @param codPessoa
	 * @return
	 */
	public DataMap obterFoto(Long codPessoa);

	/**
	 * Obtém dados gerais de uma pessoa.
	 * 
	 * @param codPessoa
	 * @return
	 */
	public DataMap obterDadosGeraisPessoa(Long codPessoa);

	/**
	 * Método exclusivo para usuário registrado como docente. Para obter todos
	 * os dados da pessoa.
	 * 
	 * @param codPessoa
	 * @return
	 */
	public DataMap obterDadosDaPessoa(Long codPessoa);

	/**
	 * Obtém a pessoa do aluno.
	 * 
	 * @param codAluno
	 * @return
	 */
	public DataMap obterPessoaDoAluno(String codAluno);

	/**
	 * Obtém a pessoa de um docente.
	 * 
	 * @param codDocente
	 * @return
	 */
	public Long obterPessoaDoDocente(Long codDocente);

	/**
	 * Cadastra uma nova pessoa, sem os seguintes campos: Codigo e usuário. Este
	 * método NÃO guarda dados que sejam dependentes dentro da tabela pessoa,
	 * como o campo recado_cobranca_pessoa. Para guardar estes dados chame
	 * cadastrarPessoa(Ly_pessoa pessoa, DataMap dados)
	 * 
	 * @para DataMap:
	 * @param: nome
	 * @param: cpf
	 * @param: rg
	 * @param: sexo
	 * @param: dt_nascimento
	 * @param: nome_mae
	 * @param: nome_pai
	 * @param: naturalidade
	 * @param: email
	 * @param: estado_civil
	 * @param: pais_origem
	 * @param: cidade
	 * @param: bairro
	 * @param: rua
	 * @param: numero
	 * @param: complemento
	 * @param: cep
	 * @param: tipo_assoc Default PESSOA(ver constantes em Ly_pessoa) (Optional)
	 * @return
	 */
	public Long cadastrarPessoa(DataMap dados);

	/**
	 * Cadastra uma pessoa usando os dados guardados em uma Ly_pessoa.
	 * 
	 * @para DataMap:
	 * @param: nome
	 * @param: dt_nascimento
	 * @param: cpf
	 * @param: rg
	 * @param: tipo_necessidade_especial
	 * @param: necessita_auxilio_prova (Optional)
	 * @param: necessita_auxilio_prova
	 * @param: tipo_audiodescritor
	 * @param: descricao_deficiencia
	 * @param: email
	 * @param: telefone
	 * @param: pais
	 * @param: estado
	 * @param: cidade
	 * @param: bairro
	 * @param: rua
	 * @param: numero
	 * @param: complemento
	 * @param: cep
	 * @param: recado_cobranca_pess
	 * @param: tipo_assoc (Optional)
	 * 
	 * @param pessoa
	 *            Ly_pessoa com os dados das pessoas
	 * 
	 * @param dados
	 *            dados do documento
	 * @return
	 */
	public Long cadastrarPessoa(Ly_pessoa pessoa, DataMap dados);

	/**
	 * Altera os dados de uma pessoa. Este método NÃO guarda dados que sejam
	 * dependentes dentro da tabela pessoa, como o campo
	 * recado_cobranca_pessoa. Para guardar estes dados chame
	 * alterarPessoa(Ly_pessoa pessoaVelha, Ly_pessoa pessoaNova, Boolean omitirCPF,
	 * Boolean omitirEmail, Boolean permiteNulos)
	 * 
	 * @para DataMap:
	 * @param: codigo
	 * @param: nome (Optional)
	 * @param: cpf (Optional)
	 * @param: rg (Optional)
	 * @param: tipo_necessidade_especial (Optional)
	 * @param: necessita_auxilio_prova (Optional)
	 * @param: tipo_audiodescritor (Optional)
	 * @param: dt_nascimento (Optional)
	 * @param: nome_mae (Optional)
	 * @param: nome_pai (Optional)
	 * @param: email (Optional)
	 * @param: telefone_p (Optional)
	 * @param: telefone_t (Optional)
	 * @param: celular (Optional)
	 * @param: tipo_alteracao (Optional)
	 * @param: descricao_deficiencia (Optional)
	 * @param: pais (Optional)
	 * @param: estado (Optional)
	 * @param: cidade (Optional)
	 * @param: bairro (Optional)
	 * @param: cep (Optional)
	 * @param: rua (Optional)
	 * @param: numero (Optional)
	 * @param: complemento (Optional)
	 * @param: sexo (Optional)
	 */
	public void alterarPessoa(DataMap dados, TipoAplicacao tipoAplicacao, String tipoAlteracao, Boolean omitirCPF,
			Boolean omitirEmail);

	/**
	 * Apaga uma pessoa e suas dependências. Irá lançar uma exceção caso não
	 * consiga apagar a pessoa(por exemplo, caso a pessoa esteja associada a um
	 * aluno)
	 */
	public void removerPessoa(Long codPessoa);

	/**
	 * Lista as pessoas a partir de seus dados
	 */
	public List<DataMap> listarPessoas(Long codPessoa, String cpf, String nomeCompleto, String passaporte, String email,
			String nomeAbreviado, String paisNascimento, String nacionalidade, String nomeDoPai, SexoEnum sexo, String estadoCivil,
			String rgNumero, Date dataNasc, QueryAttributes queryAttributes);

	/**
	 * Lista as pessoas a partir de seus dados.
	 */
	public List<DataMap> listarPessoas2(Long codPessoa, String cpf, String nomeCompleto, String passaporte, Long codDocente, String nomeDocente,
			String top50);

	/**
	 * Método para atualizar os dados da pessoa
	 * 
	 * @param pessoaVelha
	 * @param pessoaNova
	 * @return nova Pessoa
	 */
	public DataMap alterarPessoa(Ly_pessoa pessoaVelha, Ly_pessoa pessoaNova, Boolean omitirCPF, Boolean omitirEmail,
			Boolean permiteNulos);

	/**
	 * Returns the Boolean wrapper, not boolean. Unboxing a null result in an if or a boolean
	 * assignment throws NullPointerException.
	 */
	public Boolean existePessoa(Long codPessoa);

	/**
	 * Método para atualizar os dados da pessoa, recebendo um DataMap com os
	 * dados de dados_pessoais_docente
	 * 
	 * @param dados
	 */
	public void alterarDadosPessoaisDocente(DataMap dados);

	/**
	 * Obtém os dados gerais de um docente
	 */
	public DataMap obterDadosGeraisDocente(Long numFuncDocente);

	/**
	 * Obtém uma lista de códigos de docentes associados a uma pessoa.
	 */
	public List<Long> listarCodigosDocentesAssociados(Long codPessoa);

	/**
	 * Obtém uma lista de códigos de alunos associados a uma pessoa
	 */
	public List<String> listarCodigosAlunosAssociados(Long codPessoa, Boolean ativo);

	/**
	 * Cadastra o miniCurrículo de uma pessoa
	 * 
	 * @para DataMap:
	 * @param: codigo (Optional)
	 * @param: arquivo (Optional)
	 * @param: nomeArquivo (Optional)
	 * @param: tipoArquivo (Optional)
	 */
	public void cadastrarMinicurriculo(DataMap dados);

	/**
	 * Remove o miniCurrículo de uma pessoa
	 */
	public void removerMinicurriculo(Long codPessoa);

	/**
	 * Verifica se a pessoa possui um miniCurrículo.
	 * 
	 * @param codPessoa
	 * @return
	 */
	public boolean verificaMinicurriculo(Long codPessoa);

	/**
	 * Cadastra a foto de uma pessoa
	 * 
	 * @para DataMap:
	 * @param: codigo (Optional)
	 * @param: arquivo (Optional)
	 */
	public void cadastrarFoto(DataMap dados);

	/**
	 * Remove as foto de uma pessoa
	 * 
	 */
	public void removerFoto(Long codPessoa);

	/**
	 * Verifica se a pessoa possui foto.
	 * 
	 * @param codPessoa
	 * @return
	 */
	public boolean verificaFoto(Long codPessoa);

	/**
	 * Recebe um código de pessoa e o CPF dela e retorna os processos
	 * seletivos.
	 * 
	 * @param codPessoa
	 * @param cpf
	 */
	public DataMap listarProcessoSeletivo(Long codPessoa, String cpf);

	/**
	 * Recebe um código de pessoa e o CPF dela, além de um processo seletivo e
	 * retorna as provas dele.
	 * 
	 * @param codPessoa
	 * @param cpf
	 * @param processoSeletivo
	 * @return
	 */
	public List<DataMap> listarProvasProcessoSeletivo(Long codPessoa, String cpf, Short processoSeletivo,
			Byte numeroVestibulando);

	/**
	 * Altera a senha do usuário.
	 */
	public void alterarSenha(Long idPessoa, String senhaAtual, String novaSenha,
			String confirmacao);

	/**
	 * Altera a senha do docente. O BD deve validar se a senha atual está correta
	 */
	public void alterarSenhaDocente(Long idDocente, String senhaAtual, String novaSenha,
			String confirmacao);

	/**
	 * Obtém os documentos que podem ser entregues e seus estados
	 */
	public List<DataMap> obterSituacaoDocumentos(String idAluno);

	/**
	 * Lista os documentos que foram entregues além dos documentos não
	 * entregues, mas que são obrigatórios
	 */
	public List<DataMap> listarDocumentosEntreguesEObrigatoriosNaoEntregues(String codAluno);

	/**
	 * Realiza a ciência da inclusão da ocorrência
	 */
	public void submeterCienciaDaOcorrencia(String idAluno, Date data, String tipo, Short ordem,
			Long idPessoa);

	/**
	 * Lista os avisos e ocorrências a partir de uma pessoa e um período
	 */
	public List<DataMap> listarAvisosOcorrencias(Long idPessoa, String idAluno, Date dataInicio, Date dataFim,
			Boolean somenteAvisos);

	/**
	 * Lista os avisos a partir de um aluno e um período
	 */
	public List<DataMap> listarAvisos(String idAluno, Date dataInicio, Date dataFim);

	/**
	 * Lista as ocorrrências a partir de um aluno
	 */
	public List<DataMap> listarOcorrencias(String codAluno);

	/**
	 * Lista as ocorrrências a partir de um aluno
	 */
	public List<DataMap> listarOcorrencias(String codAluno, String tipoOcorrencia, Short ano, String turma,
			String usuario, QueryAttributes qry);

	/**
	 * Lista as ocorrrências a partir de um aluno e se deve ou não exigir a
	 * ciência da mesma
	 */
	public List<DataMap> listarOcorrencias(String codAluno, String tipoOcorrencia, Short ano, String turma,
			String usuario, QueryAttributes qry, Boolean aprovadas);

	/**
	 * Lista as ocorrencias a partir de códigos de uma turma
	 */
	public List<DataMap> listarOcorrenciasTurma(String coord, String disciplina, String turma, Short ano,
			Byte periodo, Date dataInicio, Date dataFim, String status);

	/**
	 * Obtém os detalhes de um aviso
	 */
	public List<DataMap> obterAvisoDetalhes(Long idAviso);

	/**
	 * Lista os anexos de um aviso. (Cada item contém o nome do arquivo, o
	 * código do anexo e o código do anexo deste mesmo aviso)
	 */
	public List<DataMap> listarAvisoAnexos(String idAviso);

	/**
	 * Obtém os detalhes de uma ocorrência
	 */
	public List<DataMap> obterOcorrenciaDetalhes(String idAluno, Date data, String tipo,
			Short ordem);

	/**
	 * Obtém os dados de uma pessoa se a mesma estiver logada como
	 * responsavelFinanceiro(Do aluno ou sem aluno).
	 */
	public List<DataMap> pessoaDoAcordo(Long codAcordo);

	/**
	 * Busca o código do responsável financeiro a partir do aluno, unidade e
	 * periodo de cobrança
	 */
	public List<DataMap> buscaResponsavelFinanceiroDoAluno(String codAluno, Short ano, Byte periodo);

	/**
	 * Cadastra um currículo ao aluno
	 * 
	 * @para DataMap:
	 * @param: codigo (Optional)
	 * @param: tipo_curriculo
	 * @param: link_curriculo (Optional)
	 * @param: arquivo (Optional)
	 * @param: nomeArquivo (Optional)
	 * @param: tipoArquivo (Optional)
	 */
	public void cadastrarCurriculoPessoa(DataMap dados);

	/**
	 * Altera um currículo ao aluno
	 * 
	 * @para DataMap:
	 * @param: codigoOrigem
	 * @param: codigoMudar
	 * @param: tipo_curriculo
	 * @param: link_curriculo (Optional)
	 * @param: arquivo (Optional)
	 * @param: nomeArquivo (Optional)
	 * @param: tipoArquivo (Optional)
	 */
	public void alterarCurriculoPessoa(DataMap dados);

	/**
	 * Remove um currículo ao aluno
	 */
	public void removerCurriculoPessoa(Long codPessoa, Short tipoCurriculo);

	/**
	 * Lista os currículos ao aluno
	 */
	public List<DataMap> listarCurriculosPessoa(Long codPessoa);

	/**
	 * Verifica se existe algum currículo cadastrado a determinada pessoa
	 */
	public Boolean existeCurriculoPessoa(Long codPessoa, Short tipoCurriculo);

	/**
	 * Cadastra a experiência profissional a determinada pessoa
	 * 
	 * @para DataMap:
	 * @param: codigo (Optional)
	 * @param: empresas
	 * @param: atividades
	 * @param: dtInicio (Optional)
	 * @param: dtFim (Optional)
	 * @param: tipo
	 */
	public void cadastrarTrabalho(DataMap dados);

	/**
	 * Altera a experiência profissional a determinada pessoa
	 * 
	 * @para DataMap:
	 * @param: empresas
	 * @param: atividades
	 * @param: dtInicio (Optional)
	 * @param: dtFim (Optional)
	 * @param: tipo
	 */
	public void alterarTrabalho(DataMap dados);

	/**
	 * Remove uma experiência profissional a determinada pessoa
	 */
	public void removerTrabalho(Long codPessoa, Long origem);

	/**
	 * Lista as experiências profissionais a determinada pessoa
	 */
	public List<DataMap> listarTrabalhos(Long codPessoa);

	/**
	 * Verifica se existe uma experiência profissional a determinada pessoa
	 */
	public Boolean existeTrabalho(Long codPessoa, Long ordem);

	/**
	 * Verifica se a pessoa tem acesso de determinado aluno, verificando se o
	 * aluno pertence a pessoa ou se a pessoa é uma secretaria ou o diretor
	 * autorizado pelo aluno e que este esteja no acordo
	 * 
	 * @param pessoaLogada
	 * @param codAluno
	 */
	public boolean verificarAcessoAluno(Long pessoaLogada, String codAluno);

	/**
	 * Lista os avisos de um docente
	 * 
	 * @param codDocente
	 * @param dtInicio
	 * @param dtFim
	 */
	public List<DataMap> listarAvisosDocente(Long codDocente, Date dtInicio, Date dtFim);

	/**
	 * Lista as unidades do docente
	 */
	public List<DataMap> listarUnidadesDocente(Long codDocente);

	/**
	 * Lista os detalhes de um aviso do docente
	 */
	public DataMap obterAvisoDocenteDetalhe(Long codAviso, Long codDocente);

	/**
	 * Enviar um e-mail para os destinatários do usuário do BR
	 * 
	 * @param codPessoa
	 * @param destinatarios
	 *            Lista de destinatários (Tipo, Aviso (apenas o Assunto), Data
	 *            Inicio e Data Fim).
	 * @param mensagem
	 *            Conteúdo do e-mail.
	 * @param arquivoAnexo
	 *            Anexo do e-mail.
	 * @return
	 */
	public DataMap enviarEmailAvisosParaAlunos(Long codPessoa, List<AlunosDestinatariosTD> destinatarios, Date dtInicio,
			Date dtFim, String assunto, String mensagem, boolean naoEnviarDocente, boolean getDiretoriaGeralAviso,
			Ly_aviso_anexo arquivoAnexo, String telaOrigem, Boolean cienciaAcessoAluno);

	/**
	 * Enviar um aviso para os destinatários do usuário do BR
	 * 
	 * @param destinatario
	 *            Destinatário (Tipo, Aviso (apenas o Assunto), Data
	 *            Inicio e Data Fim).
	 * @param arquivoAnexo
	 * @param codPessoa
	 * @return
	 */
	public Long enviarAvisosParaAlunos(AlunosDestinatariosTD destinatario, Date dtInicio, Date dtFim, String mensagem,
			Ly_aviso_anexo arquivoAnexo, Long codPessoa, String assunto, Boolean cienciaDoAcessoDoAluno);

	/**
	 * Método para enviar um e-mail com mensagem para uma lista de alunos.
	 * Apenas o assunto é editável.
	 * 
	 * @param codDocente
	 * @param destinatario
	 *            Alunos destinatários(Tipo será sempre Aluno).
	 */
	public void enviarEmailDocenteParaAlunos(Long codDocente, AlunosDestinatariosTD destinatario, String assunto,
			String mensagem);

	/**
	 * Método para enviar um e-mail com mensagem para uma lista de alunos.
	 * Apenas o assunto é editável.
	 * 
	 * @param codPessoa
	 * @param alunosDestinatariosTD
	 *            Alunos destinatários(Tipo será sempre Aluno).
	 */
	public void enviarEmailSecretariaParaAlunos(Long codPessoa, AlunosDestinatariosTD alunosDestinatariosTD,
			String link, String texto);

	/**
	 * Método para exibir uma mensagem de e-mail com sucesso de enviada para o
	 * e-mail do aluno, informado por ele.
	 * 
	 */
	public void enviarEmailConfirmacaoDocente(Long docenteDestinatario, List<AlunosDestinatariosTD> alunosEnviados,
			String assunto, String mensagem);

	/**
	 * Busca o código da pessoa do responsável financeiro do aluno.
	 * 
	 * @param codAluno
	 */
	public Long buscarCodigoPessoaDoResponsavelFinanceiro(String codAluno);

	/**
	 * Obtém a senha de uma pessoa.
	 * 
	 * @param codPessoa
	 * @return
	 */
	public String getSenhaPessoa(Long codPessoa);

	/**
	 * Altera uma senha de uma pessoa de acordo com o codPessoa passado
	 * como parâmetro.
	 * 
	 * @param senha
	 * @param codPessoa
	 */
	public void setSenhaPessoa(String senha, Long codPessoa);

	/**
	 * Obtendo o código da pessoa a partir do código de um aluno.
	 * 
	 * @param codAluno
	 * @return
	 */
	public Long obterPessoaAluno(String codAluno);

	/**
	 * Obtém a lista de todas as pessoas relacionadas com a pessoa logada.
	 */
	public List<DataMap> obterPessoasOnlineRelacionadasPessoaLogada(Long codPessoa);

	/**
	 * Verifica se a pessoa possui uma foto.
	 * 
	 * @param codPessoa
	 * @return
	 */
	public boolean temFoto(Long codPessoa);

	/**
	 * Unlike enviarEmailAvisosParaAlunos, recipients come as a Long array of codes and nothing is
	 * returned. The three trailing booleans are positional, so swapping two of them still
	 * compiles.
	 */
	public void enviarEmailAvisoParaDocentes(Long coordenadorRemetente, Long[] docentesDestinatarios, Date dataInicio, Date dataFim, String assunto,
			String mensagem, boolean enviaAviso, boolean enviaEmail, boolean confirmarCoordenador);

	/**
	 * Primitive boolean, so the answer is always true or false, never null.
	 */
	public boolean isPessoaPodeDarCiencia(Long codPessoa);

	/**
	 * Returns the code as a String, while buscarCodigoPessoaDoResponsavelFinanceiro returns a
	 * Long. The unit and billing period use the same Short and Byte types as
	 * buscaResponsavelFinanceiroDoAluno.
	 */
	public String getCodRespFinanDaPessoaSeExistir(Long codPessoa, String codAluno, Short ano,
			Byte periodo);

	public List<DataMap> listarCodigoPessoaResponsavelPeloAluno(String codAluno);

	/**
	 * Takes the same DataMap filters as existeRgOuCertidaoNascimento, but that method answers a
	 * Long and this one a Boolean. The filter keys are not fixed by the signature.
	 */
	public Boolean jaExisteRgOuCertidaoNascimento(DataMap pessoa);

	/**
	 * Takes codPessoa alongside the CPF, whereas existeCPF takes only the CPF and returns the
	 * Boolean wrapper.
	 */
	public boolean jaExisteCpf(String sCpf, Long codPessoa);

	/**
	 * Same filters as jaExisteRgOuCertidaoNascimento, but the result is a Long rather than a
	 * Boolean.
	 */
	public Long existeRgOuCertidaoNascimento(DataMap pessoa);

	/**
	 * Receives senha as a String together with codUsuario. The same pairing of a code with a senha
	 * appears in listarRespDoAluno and listarDadosResp.
	 */
	public List<DataMap> listarDadosDosAlunosAssociadosAPessoa(Long codUsuario, String senha);

	/**
	 * Obter o código da pessoa a partir do CPF.
	 */
	public Long obterCodigoPessoaPorCPF(String cpf);

	/**
	 * Obtendo o código da pessoa a partir do email.
	 */
	public Long obterCodigoPessoaPorEmail(String email);

	/**
	 * Obtendo o código do aluno a partir do cpf digitado
	 */
	public String obterCodigoAlunoPorCPF(String cpf);

	/**
	 * Obtendo o código do aluno a partir do email informado
	 */
	public String obterCodigoAlunoPorEmail(String email);

	/**
	 * Paging and sorting come through QueryAttributes, as in listarPessoas and listarOcorrencias.
	 */
	public List<DataMap> listarBairros(String codCidade, String bairro, QueryAttributes queryAttributes);

	/**
	 * Retorna verdadeiro caso exista o cpf informado, esteja inativo e possua
	 * alguma matrícula.
	 * 
	 * @param cpf
	 * @return
	 */
	public Boolean verificaObitoPessoa(String cpf);

	/**
	 * Both the argument and the result are Long, the same types as obterPessoaDoDocente, so a call
	 * to the wrong one of the two still compiles.
	 */
	public Long buscarDocentePelaPessoa(Long codPessoa);

	/**
	 * A String-to-String helper; no person or aviso code is passed in.
	 */
	public String truncarMensagemAviso(String texto);

	/**
	 * Twenty positional parameters, many of them consecutive Strings: telefoneP, telefoneT,
	 * celular, then chave, nomeMae, telefoneFamP, telefoneFamC and nterExtnJnl. A swap between two
	 * of them compiles silently, so argument order must match exactly.
	 */
	public List<DataMap> listarPessoaEAluno(Long codPessoa, String nome, String rg, String cpf, String email,
			String telefoneP, String telefoneT, String celular, SexoEnum sexo, String codPais, String codEstado,
			Date dataNasc, String chave, String nomeMae, String telefoneFamP, String telefoneFamC, String nterExtnJnl,
			Short unidadeEnsino, String padrao, QueryAttributes attrNavegacao);

	/**
	 * Obtém a senha de um docente.
	 * 
	 * @param codDocente
	 * @return
	 */
	public String getSenhaDocente(Long codDocente);

	/**
	 * Guarda a senha de um docente.
	 * 
	 * @param senha
	 * @param codDocente
	 */
	public void setSenhaDocente(String senha, Long codDocente);

	/**
	 * Takes only the aviso code, with no anexo code.
	 */
	public boolean existeAvisoAnexo(Long codAviso);

	/**
	 * The single-argument form has no anexo code. The overload below picks one anexo by codigo.
	 */
	public DataMap obterArquivoAvisoAnexo(Long codAviso);

	/**
	 * Obtém o arquivo de um anexo do aviso.
	 * 
	 * @param codAviso
	 * @param codigo
	 * @return
	 */
	public DataMap obterArquivoAvisoAnexo(Long codAviso, Long codigo);

	/**
	 * The obterRelatorioErros* methods each return a single DataMap for one process, identified by
	 * its Long codProcesso.
	 */
	public DataMap obterRelatorioErrosOcorrencias(Long codProcesso);

	public void executarProcessoRemocaoOcorrencias(Long idProcesso, List<DataMap> listaOcorrencias);

	/**
	 * Takes codPessoa and codAviso, whereas the other removal processes take a codProcesso.
	 */
	public void executarProcessoRemocaoAvisos(Long codPessoa, Long codAviso);

	/**
	 * The listarProcessos*Vigentes methods all take senhaVictor as their only argument.
	 * listarOcorrenciasTurma also receives it among its filters.
	 */
	public List<DataMap> listarProcessosEnvioAvisosVigentes(String senhaVictor);

	public void removerLoteAvisos(Long lote);

	public DataMap obterRelatorioErrosEnvioAvisos(Long idProcesso);

	/**
	 * Unlike enviarAvisosParaAlunos, this takes the whole destinatarios list plus a codUnico
	 * String and returns nothing.
	 */
	public void executarProcessoEnvioAvisos(List<AlunosDestinatariosTD> destinatarios, Date dtInicio,
			Date dtFim, String mensagem, Ly_aviso_anexo arquivoAnexo, String codUnico, Long codPessoa, String assunto);

	public DataMap obterRelatorioErrosCadastroTarefas(Long idProcesso);

	public DataMap obterRelatorioErrosRemocaoTarefas(Long idProcesso);

	/**
	 * Ocorrências are passed as DataMap entries rather than entities, matching
	 * executarProcessoRemocaoOcorrencias.
	 */
	public void executarProcessoOcorrencias(List<DataMap> listaOcorrencias, Date data, String tipoOcorrencia, String descricao,
			String usuario, Long idProcesso);

	/**
	 * Tarefas are passed as Ly_tarefa entities, in contrast with the DataMap lists used for
	 * ocorrências.
	 */
	public void executarProcessoCadastroTarefas(List<Ly_tarefa> listaTarefas, String usuario, Long idProcesso);

	public void executarProcessoRemocaoTarefas(Long idProcesso, List<Ly_tarefa> listaTarefas);

	public List<DataMap> listarProcessosCadastroTarefasVigentes(String usuario);

	public List<DataMap> listarProcessosRemocaoTarefasVigentes(String usuario);

	public List<DataMap> listarProcessosOcorrenciasVigentes(String usuario);

	/**
	 * The result is the Boolean wrapper, which admits null. Check it before unboxing.
	 */
	public Boolean executarEP_s_Trata_Resp_Finan(Long codPessoa, String codAluno);

	/**
	 * Takes CPF, date and email in that order. obterPessoaPorEmailDtNascOuPorCPF takes the same
	 * three values as email, date, CPF, so keep each call's order straight.
	 */
	public boolean verificaExistePessoaIngresso(String CPF, Date dataNascimento, String email);
	
	/**
	 * No modifier is written, but interface methods are implicitly public, so this is as visible
	 * as the others.
	 */
	BigDecimal obtemProximoAnexoId(String tabela);

	/**
	 * Implicitly public. The data comes as a DataMap, like alterarDadosPessoaisDocente.
	 */
	void alterarDadosPessoaisAluno(DataMap alunoMap);
	
	/**
	 * Overload of listarPessoas with only cpf and email. Both are Strings, so their order is the
	 * only thing telling them apart.
	 */
	public List<DataMap> listarPessoas(String cpf, String email);

	/**
	 * Listar o Aluno a partir do código da pessoa.
	 *
	 * Parâmetros:
	 * 
	 * codPessoa (Optional)
	 *
	 */
	public List<DataMap> listarAlunosPessoa(Long codPessoa);

	/**
	 * unidadeEnsino is a String here, whereas other methods in this interface take it as a Short.
	 */
	public List<DataMap> listarTurmaDisciplinaSerie(String codCurso, String unidadeEnsino, Short serie);

	/**
	 * Obtém a pessoa pelo e-mail e data de nascimento ou pelo CPF.
	 * @param email
	 * @param dtNascimento
	 * @param CPF
	 * @return
	 */
	public Ly_pessoa obterPessoaPorEmailDtNascOuPorCPF(String email,Date dtNascimento, String CPF);

	/**
	 * Enviar um e-mail para os destinatários do usuário do BR
	 * 
	 * @param codPessoa
	 * @param destinatarios
	 *            Lista de destinatários (Tipo, Aviso (apenas o Assunto), Data
	 *            Inicio e Data Fim).
	 * @param mensagem
	 *            Conteúdo do e-mail.
	 * @param arquivoAnexo
	 *            Anexo do e-mail.
	 * @return
	 */
	public DataMap enviarEmailAvisosParaAlunosChr(Long codPessoa, List<AlunosDestinatariosTD> destinatarios, Date dtInicio,
			Date dtFim, String assunto, String mensagem, boolean naoEnviarDocente, boolean getDiretoriaGeralAviso,
			Ly_aviso_anexo arquivoAnexo, String telaOrigem, Boolean cienciaAcessoAluno, EmailLoteTD emailLoteTD);

	/**
	 * Implicitly public like every interface method, despite the missing modifier.
	 */
	List<DataMap> listarAuxiliarDocente(Long pessoa, String nome);

	/**
	 * Returns the Boolean wrapper. Unboxing a null result throws NullPointerException.
	 */
	Boolean existeEmail(String emailCandidato);

	/**
	 * Boolean wrapper result, unlike jaExisteCpf, which returns a primitive boolean and also takes
	 * codPessoa.
	 */
	public Boolean existeCPF(String cpfPessoa);
	
	/**
	 * The fields are positional and nome, rg and telefone are consecutive Strings, so the argument
	 * order must be kept.
	 */
	public void alterarDadosAluno(Long codPessoa, String nome, String rg, String telefone, Date dtNascimento);
	
	/** 
	 * Listar os responsáveis do Aluno.
	 * 
	 * @param codPessoa
	 * @param senha
	 * @param matricula
	 * @return
	 */
	public List<DataMap> listarRespDoAluno(Long codPessoa, String senha, String matricula);
	
	/** 
	 * Listar os dados dos responsáveis.
	 * 
	 * @param codResponsavel
	 * @param senha
	 * @return
	 */
	public DataMap listarDadosResp(Long codResponsavel, String senha);

	/**
	 * Keyed by codAluno as a String, although ServicoPessoaPublicacaoDAO and
	 * ServicoPessoaIdiomaDAO look rows up by a Long person code.
	 */
	public List<Ly_trabalho> listarExperienciasProfissionaisPessoa(String codAluno);

	public List<DataMap> obtemPublicacaoPessoa(String pessoa);
	
	/**
	 * Single-entity form beside obtemPublicacaoPessoa, which returns a DataMap list for the same
	 * codAluno.
	 */
	public Ly_pessoa_publicacao obterPublicacaoPessoa(String codAluno);
}

/*
 * Lists and updates Carteirinha records, each keyed by pessoa, via number and aluno.
 * listarCarteirinhas builds a JPQL query that filters by one of two codes and returns rows as
 * DataMap. alterarCarteirinha runs inside a transaction. It loads the entity by its composite key
 * and detaches it, then copies the map values onto it, validates it, and merges and flushes it.
 * Validation gathers messages into one LyceumException. Native SQL existence checks enforce the
 * rules on Ativa status across the vias of the same pessoa and aluno.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_carteirinha;
import techne.lyceum.nucleo.tabela.Ly_carteirinhaId;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("servicoCarteirinha")
public class ServicoCarteirinhaImpl implements ServicoCarteirinha {

    /**
     * Used for JPQL and SQL queries, lookup by id, existence checks, detach, merge and flush;
     * injected through its setter.
     */
    private Repositorio repositorio;

    /**
     * Supplies the current date-time that the solicitation date is checked against.
     */
    private ServicoData servicoData;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
	this.repositorio = repositorio;
    }

    @Autowired
    public void setServicoData(ServicoData servicoData) {
	this.servicoData = servicoData;
    }

    @Override
    public List<DataMap> listarCarteirinhas(String codAluno, Long idPessoa) {
	// At least one filter is required, because an unfiltered query would return every card.
	if (codAluno == null && idPessoa == null) {
	    throw new LyceumException(Mensagem.getCampoObrigatorio("Código de Pessoa/Aluno"));
	}

	StringBuilder consultaHQL = new StringBuilder(" select DISTINCT car.id.aluno as aluno, ");
	consultaHQL.append(" car.id.pessoa as pessoa, ");
	consultaHQL.append(" car.id.viaCarteirinha as via, ");
	consultaHQL.append(" car.codBarrasCarteirinha as codigoBarras, ");
	consultaHQL.append(" car.sitCarteirinha as status, ");
	consultaHQL.append(" car.motivo as motivo, ");
	consultaHQL.append(" car.dtSolicitacao as data, ");
	consultaHQL.append(" car.dataAltSituacao as dataAltSituacao, ");
	consultaHQL.append(" car.usuario as usuario ");
	consultaHQL.append(" from Carteirinha car ");
	// The always-true condition lets the optional filter below be appended with a leading " and "
	// without tracking whether it is the first condition.
	consultaHQL.append(" where 1 = 1 ");

	DataMap pars = new DataMap();
	// Only one filter is applied, and codAluno takes precedence: with codAluno "A1" and idPessoa
	// 5, the query filters by aluno only and ignores the pessoa.
	if (codAluno != null) {
	    consultaHQL.append(" and car.id.aluno = :codAluno ");
	    pars.put("codAluno", codAluno);
	} else if (idPessoa != null) {
	    consultaHQL.append(" and car.id.pessoa= :codPessoa ");
	    pars.put("codPessoa", idPessoa);
	}

	// The highest via comes first, so vias 1, 2 and 3 are returned as 3, 2, 1.
	consultaHQL.append(" order by car.id.viaCarteirinha desc  ");

	return repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
    }

    @Override
    @Transactional
    public void alterarCarteirinha(DataMap carteirinhaMap) {
	if (carteirinhaMap == null) {
	    throw new LyceumException(Mensagem.get("aonline.infoPessoais.carteirinha.alteracao.dados.nao.informados"));
	}
	Long codPessoa = carteirinhaMap.getLong("pessoa");
	Short viaCarteirinha = carteirinhaMap.getShort("via_carteirinha");
	String codAluno = carteirinhaMap.getString("aluno");
	// Reports every missing key part before the lookup, since the lookup needs all three.
	validaChavePrimariaCarteirinha(codPessoa, viaCarteirinha, codAluno);
	Ly_carteirinha c = repositorio.buscarPorId(new Ly_carteirinhaId(codPessoa, viaCarteirinha, codAluno), Ly_carteirinha.class);
	if (c == null) {
	    throw new LyceumException(Mensagem.get("validacoes.carteirinha.nao.existe", new Object[] { codAluno, viaCarteirinha }));
	}

	// Map values are copied onto the detached entity and written back only by the merge after
	// validation, so a validation exception is thrown before any merge.
	repositorio.detatch(c);

	ConversorMapEntidade.mapParaEntidade(carteirinhaMap, c);
	validaCarteirinha(c, TipoValidacao.atualizacao);
	repositorio.merge(c);
	// Flushing makes database errors surface inside this call rather than at commit.
	repositorio.flush();
    }

    /**
     * Adds one message per missing field to a single exception and passes it to
     * lancarLyceumException, so all missing fields are reported together.
     */
    private void validaChavePrimariaCarteirinha(Long codPessoa, Short viaCarteirinha, String codAluno) {
	LyceumException lyceumException = new LyceumException();

	Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa", lyceumException);
	Validacoes.validarCampoObrigatorio(viaCarteirinha, "Via da Carteirinha", lyceumException);
	Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);

	Validacoes.lancarLyceumException(lyceumException);
    }

    private void validaCarteirinha(Ly_carteirinha c, TipoValidacao tipoValidacao) {
	// Only the atualizacao type is validated; any other type passes without checks.
	if (tipoValidacao == TipoValidacao.atualizacao) {
	    validaCamposCarteirinha(c);
	    // Runs after the field checks. An Ativa card is rejected while any other via of the same
	    // pessoa and aluno is Ativa: setting via 2 to Ativa while via 1 is Ativa throws.
	    if (c.getSit_carteirinha().equals("Ativa") && existeViaDeCarteirinhaAtivaDoAluno(c.getPessoa(), c.getVia_carteirinha(), c.getAluno()))
		    throw new LyceumException(Mensagem.get("aonline.infoPessoais.carteirinha.alteracao.ja.existe.carteirinha.ativa", new Object[] { c.getAluno(), c.getVia_carteirinha() }));
	}
    }

    private void validaCamposCarteirinha(Ly_carteirinha c) {
	LyceumException lyceumException = new LyceumException();

	// The existence lookup runs only when validarCampoObrigatorio returns true, so a missing code
	// yields one message, not two.
	if (Validacoes.validarCampoObrigatorio(c.getPessoa(), "Código da Pessoa", lyceumException)) {
	    if (!repositorio.existeId(c.getPessoa(), Ly_pessoa.class)) {
		lyceumException.addMessage(Mensagem.get("validacoes.pessoa.nao.existe", new Object[] { c.getPessoa() }));
	    }
	}
	if (Validacoes.validarCampoObrigatorio(c.getAluno(), "Código do Aluno", lyceumException)) {
	    if (!repositorio.existeId(c.getAluno(), Ly_aluno.class)) {
		lyceumException.addMessage(Mensagem.get("validacoes.aluno.nao.existe", new Object[] { c.getAluno() }));
	    }
	}
	if (Validacoes.validarCampoObrigatorio(c.getSit_carteirinha(), "Situação da Carteirinha", lyceumException)) {
	    // Only the exact strings "Ativa" and "Bloqueada" are accepted, and the comparison is
	    // case-sensitive.
	    if (!c.getSit_carteirinha().equals("Ativa") && !c.getSit_carteirinha().equals("Bloqueada")) {
		lyceumException.addMessage(Mensagem.get("aonline.infoPessoais.carteirinha.situacao.invalida", new Object[] { c.getAluno() }));
	    }
	    // A via cannot be Bloqueada while a lower-numbered via is still Ativa: blocking via 3
	    // while via 1 is Ativa adds a message.
	    if (c.getSit_carteirinha().equals("Bloqueada") && existeCarteirinhaAtivaDoAlunoComViaMenor(c.getPessoa(), c.getVia_carteirinha(), c.getAluno())) {
		lyceumException.addMessage(Mensagem.get("regraNegocio.carteirinha.existe.carteirinha.ativa.com.numeroVia.menor", new Object[] { c.getAluno(), c.getVia_carteirinha() }));
	    }

	}
	if (Validacoes.validarCampoObrigatorio(c.getDt_solicitacao(), "Data de Solicitação", lyceumException)) {
	    // A date equal to the current date-time passes, because after() is strict; only future
	    // dates are rejected.
	    if (c.getDt_solicitacao().after(servicoData.getDataHoraCorrenteDate())) {
		lyceumException.addMessage(Mensagem.get("regraNegocio.carteirinha.dataSolicitacao.deve.ser.menor.ou.igual.a.dataHoje", new Object[] { c.getAluno() }));
	    }
	}
	Validacoes.lancarLyceumException(lyceumException);
    }

    // Método que verifica se já existe alguma via de carteirinha Ativa para um
    // aluno com um número de via de carteirinha diferente do informado
    private boolean existeViaDeCarteirinhaAtivaDoAluno(Long codPessoa, Short viaCarteirinha, String codAluno) {
	validaChavePrimariaCarteirinha(codPessoa, viaCarteirinha, codAluno);
	// The "<>" excludes the card being validated, so a card that is already Ativa does not count
	// against itself.
	String consulta = "SELECT 1 FROM LY_CARTEIRINHA WHERE PESSOA = :codPessoa AND VIA_CARTEIRINHA <> :viaCarteirinha AND ALUNO = :codAluno AND SIT_CARTEIRINHA = :ativa ";
	DataMap params = new DataMap();
	params.put("codPessoa", codPessoa);
	params.put("viaCarteirinha", viaCarteirinha);
	params.put("codAluno", codAluno);
	params.put("ativa", "Ativa");

	return repositorio.existeRegistroSql(consulta, params);

    }

    // Método que verifica se já existe alguma via de carteirinha Ativa para um
    // aluno com um número de via de carteirinha inferior ao informado
    private boolean existeCarteirinhaAtivaDoAlunoComViaMenor(Long codPessoa, Short viaCarteirinha, String codAluno) {
	validaChavePrimariaCarteirinha(codPessoa, viaCarteirinha, codAluno);
	// The strict "<" excludes the card's own via, so only lower-numbered vias count.
	String consulta = "SELECT 1 FROM LY_CARTEIRINHA WHERE PESSOA = :codPessoa AND VIA_CARTEIRINHA < :viaCarteirinha AND ALUNO = :codAluno AND SIT_CARTEIRINHA = :ativa ";
	DataMap params = new DataMap();
	params.put("codPessoa", codPessoa);
	params.put("viaCarteirinha", viaCarteirinha);
	params.put("codAluno", codAluno);
	params.put("ativa", "Ativa");
	return repositorio.existeRegistroSql(consulta, params);

    }
}

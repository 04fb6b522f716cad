/*
 * Describes the LY_UNIDADE_ENSINO table's 33 columns, validates a teaching-unit row before insert,
 * change or removal, and calls optional database procedures around each write. Every check throws
 * LyceumException with a text from getErrorMessage, which prefers a configured MensagemLyceum text
 * and otherwise uses a built-in Portuguese default. Required fields, lengths and key existence are
 * checked per operation; four lookups guard referenced tables on insert and change, and 42 lookups
 * block removal while dependent rows exist, all through getRepositorio(). Each execute method
 * returns null when existeEP reports its procedure absent, otherwise binds the row in
 * getDefinicaoColunas order and returns the procedure's first output parameter.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;
import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import techne.TechneApplicationException;
import java.sql.Types;

// Validators that check whether a teaching unit can be removed while other records still
// reference it.
/*
 * Stored-procedure calls run before insert, after insert and before update
 * of a teaching unit record.
 *
 * Members used here, declared elsewhere in the class:
 *   boolean existeEP(String nomeProcedure)
 *   getRepositorio()  - gives access to the connection via getConnection()
 */
/**
 * Holds column metadata for the LY_UNIDADE_ENSINO table, typed to Ly_unidade_ensino. The class is
 * abstract, so only subclasses are instantiated; this base holds just the table name and the
 * column list.
 *
 * Abstract base that binds ServicoDAO to Ly_unidade_ensino. The only behaviour added here is
 * getErrorMessage, which subclasses inherit unless they override it. Every key it recognises
 * starts with "lyceum.ly_unidade_ensino.cadastro.", so keys for other tables always fall through
 * to the final return.
 *
 * Base validation for Ly_unidade_ensino writes. Each check throws LyceumException with a message
 * key on the first broken rule, so only one error is reported per call.
 *
 * Removal guards for a unidade de ensino. Each protected method checks one dependent table and
 * throws a LyceumException if any row there still holds the unit's unidade_ens code. All guards
 * take the same (velha, nova, operacao) signature, so a caller can run them in sequence. Each one
 * throws on its first match, so the caller's order decides which message the user sees.
 *
 * Calls the optional PoU, PrD and PoD stored procedures for Ly_unidade_ensino. Each call passes
 * the 33 columns in one fixed order. A column added to the table has to go into every placeholder
 * list, every set call and every out registration at the same position.
 */
public abstract class ServicoUnidadeEnsinoDAOBase extends ServicoDAO<Ly_unidade_ensino>
{
  /**
   * Recupera o nome da tabela desta entidade no banco de dados.
   *
   * @return uma string contendo o nome da tabela mapeada por esta entidade.
   */
  public String getTabela()
  {
    // The queries and procedure names further down write this table name out literally rather than
    // calling this method, so a rename has to touch those strings as well.
    return "LY_UNIDADE_ENSINO";
  }

  /**
   * Recupera a lista de colunas do SGBD desta entidade.
   *
   * Cada mapeamento informa o nome, o tipo e o tamanho de uma coluna da
   * tabela desta entidade.
   *
   * @return uma lista de mapeamentos para as colunas do SGBD que fazem parte da
   *         tabela desta entidade.
   */
  public List<DataMap> getDefinicaoColunas()
  {
    // A fresh list is built on every call, so a caller can change the result without affecting
    // later calls. Entries go in table order, and that order is the one every procedure call below
    // uses: column n is bound at parameter n + 1, and in the update calls the new row's column n
    // sits at n + 34. For example BANCO, the nineteenth entry, is parameter 20 and, for the new
    // row, 53.
    List<DataMap> listaColunas = new ArrayList<>();

    // Each DataMap carries three keys: nomeColuna, tipoColuna (a domain or SQL type name) and
    // tamanhoColuna (the maximum size). UNIDADE_ENS is the unit's code; every removal guard binds
    // the old row's value of it as :unidade_ens, and the size 20 here equals the limit
    // validarTamanhoCampos applies.
    DataMap unidade_ens = new DataMap();
    unidade_ens.put("nomeColuna", "UNIDADE_ENS");
    unidade_ens.put("tipoColuna", "T_CODIGO");
    unidade_ens.put("tamanhoColuna", 20);
    listaColunas.add(unidade_ens);

    // NOME_COMP is one of the six fields validarNull requires; its size of 100 matches the length
    // check, so a 100-character name passes and 101 characters throw.
    DataMap nome_comp = new DataMap();
    nome_comp.put("nomeColuna", "NOME_COMP");
    nome_comp.put("tipoColuna", "T_ALFALARGE");
    nome_comp.put("tamanhoColuna", 100);
    listaColunas.add(nome_comp);

    DataMap nome_abrev = new DataMap();
    nome_abrev.put("nomeColuna", "NOME_ABREV");
    nome_abrev.put("tipoColuna", "T_ALFAMEDIUM");
    nome_abrev.put("tamanhoColuna", 50);
    listaColunas.add(nome_abrev);

    // ENDERECO is required by validarNull and capped at 50 characters by validarTamanhoCampos, the
    // same cap as END_COMPL and BAIRRO, which are optional.
    DataMap endereco = new DataMap();
    endereco.put("nomeColuna", "ENDERECO");
    endereco.put("tipoColuna", "T_ALFAMEDIUM");
    endereco.put("tamanhoColuna", 50);
    listaColunas.add(endereco);

    // END_NUM is text, not a number, sized 15; it is required, so a unit without a street number
    // is refused by validarNull before any length check runs.
    DataMap end_num = new DataMap();
    end_num.put("nomeColuna", "END_NUM");
    end_num.put("tipoColuna", "T_ALFASMALL");
    end_num.put("tamanhoColuna", 15);
    listaColunas.add(end_num);

    DataMap end_compl = new DataMap();
    end_compl.put("nomeColuna", "END_COMPL");
    end_compl.put("tipoColuna", "T_ALFAMEDIUM");
    end_compl.put("tamanhoColuna", 50);
    listaColunas.add(end_compl);

    DataMap bairro = new DataMap();
    bairro.put("nomeColuna", "BAIRRO");
    bairro.put("tipoColuna", "T_ALFAMEDIUM");
    bairro.put("tamanhoColuna", 50);
    listaColunas.add(bairro);

    // MUNICIPIO is a required T_CODIGO value of up to 20 characters; unlike NUCLEO, GRUPO, MARCA
    // and OUTRA_FACULDADE, this class runs no lookup against another table for it.
    DataMap municipio = new DataMap();
    municipio.put("nomeColuna", "MUNICIPIO");
    municipio.put("tipoColuna", "T_CODIGO");
    municipio.put("tamanhoColuna", 20);
    listaColunas.add(municipio);

    // CEP is required and capped at 9 characters, so a nine-character value passes
    // validarTamanhoCampos while ten characters are refused.
    DataMap cep = new DataMap();
    cep.put("nomeColuna", "CEP");
    cep.put("tipoColuna", "T_CEP");
    cep.put("tamanhoColuna", 9);
    listaColunas.add(cep);

    DataMap caixa_postal = new DataMap();
    caixa_postal.put("nomeColuna", "CAIXA_POSTAL");
    caixa_postal.put("tipoColuna", "T_ALFASMALL");
    caixa_postal.put("tamanhoColuna", 15);
    listaColunas.add(caixa_postal);

    // FONE and FAX share the T_TELEFONE domain and both allow 30 characters; both are optional, so
    // a null value skips their length checks.
    DataMap fone = new DataMap();
    fone.put("nomeColuna", "FONE");
    fone.put("tipoColuna", "T_TELEFONE");
    fone.put("tamanhoColuna", 30);
    listaColunas.add(fone);

    DataMap fax = new DataMap();
    fax.put("nomeColuna", "FAX");
    fax.put("tipoColuna", "T_TELEFONE");
    fax.put("tamanhoColuna", 30);
    listaColunas.add(fax);

    // CGC is optional and limited to 19 characters by validarTamanhoCampos.
    DataMap cgc = new DataMap();
    cgc.put("nomeColuna", "CGC");
    cgc.put("tipoColuna", "T_CGC");
    cgc.put("tamanhoColuna", 19);
    listaColunas.add(cgc);

    // E_MAIL, CCM, TIPO and CLASSIFICACAO are declared with the plain type name varchar instead of
    // a T_ domain; their sizes (100, 20, 40, 40) are still the limits validarTamanhoCampos
    // applies.
    DataMap e_mail = new DataMap();
    e_mail.put("nomeColuna", "E_MAIL");
    e_mail.put("tipoColuna", "varchar");
    e_mail.put("tamanhoColuna", 100);
    listaColunas.add(e_mail);

    // TURMAPREF has size 1, matching the one-character limit in validarTamanhoCampos; it is also
    // the only column whose procedure output slot is registered as CHAR (slot 16, and 49 for the
    // new row in executePrU).
    DataMap turmapref = new DataMap();
    turmapref.put("nomeColuna", "TURMAPREF");
    turmapref.put("tipoColuna", "T_SIMNAO");
    turmapref.put("tamanhoColuna", 1);
    listaColunas.add(turmapref);

    DataMap ccm = new DataMap();
    ccm.put("nomeColuna", "CCM");
    ccm.put("tipoColuna", "varchar");
    ccm.put("tamanhoColuna", 20);
    listaColunas.add(ccm);

    // MNEMONICO allows 2 characters, the smallest text limit after TURMAPREF: "AB" passes
    // validarTamanhoCampos and "ABC" is rejected.
    DataMap mnemonico = new DataMap();
    mnemonico.put("nomeColuna", "MNEMONICO");
    mnemonico.put("tipoColuna", "T_MNEMONICO");
    mnemonico.put("tamanhoColuna", 2);
    listaColunas.add(mnemonico);

    // OUTRA_FACULDADE is the value validarForeignKeyFkLyUnidEnsLyInstituicao looks up in
    // LY_INSTITUICAO.OUTRA_FACULDADE when a unit is inserted or changed.
    DataMap outra_faculdade = new DataMap();
    outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
    outra_faculdade.put("tipoColuna", "T_CODIGO");
    outra_faculdade.put("tamanhoColuna", 20);
    listaColunas.add(outra_faculdade);

    // BANCO is the only numeric column besides the timestamp. Its size 3 counts characters of its
    // decimal text, because validarTamanhoCampos measures toString(); the procedure calls bind it
    // as a BigDecimal and register it as NUMERIC.
    DataMap banco = new DataMap();
    banco.put("nomeColuna", "BANCO");
    banco.put("tipoColuna", "T_NUMERO_PEQUENO");
    banco.put("tamanhoColuna", 3);
    listaColunas.add(banco);

    DataMap agencia = new DataMap();
    agencia.put("nomeColuna", "AGENCIA");
    agencia.put("tipoColuna", "T_ALFASMALL");
    agencia.put("tamanhoColuna", 15);
    listaColunas.add(agencia);

    DataMap conta_banco = new DataMap();
    conta_banco.put("nomeColuna", "CONTA_BANCO");
    conta_banco.put("tipoColuna", "T_ALFASMALL");
    conta_banco.put("tamanhoColuna", 15);
    listaColunas.add(conta_banco);

    DataMap titular = new DataMap();
    titular.put("nomeColuna", "TITULAR");
    titular.put("tipoColuna", "T_ALFAMEDIUM");
    titular.put("tamanhoColuna", 50);
    listaColunas.add(titular);

    // WEB_SITE is optional text of up to 100 characters; no format is checked, only the length.
    DataMap web_site = new DataMap();
    web_site.put("nomeColuna", "WEB_SITE");
    web_site.put("tipoColuna", "T_ALFALARGE");
    web_site.put("tamanhoColuna", 100);
    listaColunas.add(web_site);

    // INEP_FACULDADE uses the T_CODIGO domain with size 20 but, like MUNICIPIO, has no lookup
    // against another table here.
    DataMap inep_faculdade = new DataMap();
    inep_faculdade.put("nomeColuna", "INEP_FACULDADE");
    inep_faculdade.put("tipoColuna", "T_CODIGO");
    inep_faculdade.put("tamanhoColuna", 20);
    listaColunas.add(inep_faculdade);

    DataMap inscr_estadual = new DataMap();
    inscr_estadual.put("nomeColuna", "INSCR_ESTADUAL");
    inscr_estadual.put("tipoColuna", "T_ALFAMEDIUM");
    inscr_estadual.put("tamanhoColuna", 50);
    listaColunas.add(inscr_estadual);

    // MARCA and GRUPO (next entry) are checked against LY_MARCA.MARCA and LY_GRUPO_UNID_ENS.GRUPO
    // by the foreign-key validators on insert and change.
    DataMap marca = new DataMap();
    marca.put("nomeColuna", "MARCA");
    marca.put("tipoColuna", "T_CODIGO");
    marca.put("tamanhoColuna", 20);
    listaColunas.add(marca);

    DataMap grupo = new DataMap();
    grupo.put("nomeColuna", "GRUPO");
    grupo.put("tipoColuna", "T_CODIGO");
    grupo.put("tamanhoColuna", 20);
    listaColunas.add(grupo);

    // STAMP_ATUALIZACAO is a datetime with size 23; validarTamanhoCampos has no entry for it, and
    // the procedure calls pass it as a java.sql.Timestamp built from the entity value's
    // millisecond time.
    DataMap stamp_atualizacao = new DataMap();
    stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
    stamp_atualizacao.put("tipoColuna", "datetime");
    stamp_atualizacao.put("tamanhoColuna", 23);
    listaColunas.add(stamp_atualizacao);

    // NUCLEO is looked up in LY_NUCLEO by validarForeignKeyFkLyUnidadeNucleo, the first of the
    // four foreign-key checks that validarForeignKey runs.
    DataMap nucleo = new DataMap();
    nucleo.put("nomeColuna", "NUCLEO");
    nucleo.put("tipoColuna", "T_CODIGO");
    nucleo.put("tamanhoColuna", 20);
    listaColunas.add(nucleo);

    DataMap setor = new DataMap();
    setor.put("nomeColuna", "SETOR");
    setor.put("tipoColuna", "T_ALFASMALL");
    setor.put("tamanhoColuna", 15);
    listaColunas.add(setor);

    DataMap tipo = new DataMap();
    tipo.put("nomeColuna", "TIPO");
    tipo.put("tipoColuna", "varchar");
    tipo.put("tamanhoColuna", 40);
    listaColunas.add(tipo);

    DataMap dependencia_adm = new DataMap();
    dependencia_adm.put("nomeColuna", "DEPENDENCIA_ADM");
    dependencia_adm.put("tipoColuna", "T_ALFALARGE");
    dependencia_adm.put("tamanhoColuna", 100);
    listaColunas.add(dependencia_adm);

    DataMap classificacao = new DataMap();
    classificacao.put("nomeColuna", "CLASSIFICACAO");
    classificacao.put("tipoColuna", "varchar");
    classificacao.put("tamanhoColuna", 40);
    listaColunas.add(classificacao);

    // Exactly 33 entries are returned, one for each column the procedure calls bind; a column
    // added here without extending those calls is left out of every procedure.
    return listaColunas;
  }

    // Maps message keys for UnidadeEnsino validation and registration rules to their display texts,
    // preferring the text configured in MensagemLyceum when one exists.
    public String getErrorMessage(String sMensagem) {
        // Each line tests one exact key. When MensagemLyceum.get returns something other than the
        // key itself, that text counts as configured and is returned; otherwise the hard-coded
        // default follows. For example, this key yields the configured text if one exists and
        // "Campo unidade_ens não informado." if the lookup just echoes the key. A configured hit
        // calls MensagemLyceum.get twice. If the lookup returns null, equals reports a difference
        // and null is returned. A null sMensagem throws NullPointerException here, since equals is
        // called on it.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.campo.unidade_ens.nao.informado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Campo unidade_ens não informado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.unidade_ens.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo unidade_ens não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.campo.nome_comp.nao.informado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Campo nome_comp não informado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.nome_comp.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo nome_comp não permitido."; }
        // Only the six fields validarNull checks (unidade_ens, nome_comp, endereco, end_num,
        // municipio, cep) have a "não informado" key; nome_abrev and the other optional columns
        // have just a size key like this one.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.nome_abrev.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo nome_abrev não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.campo.endereco.nao.informado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Campo endereco não informado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.endereco.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo endereco não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.campo.end_num.nao.informado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Campo end_num não informado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.end_num.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo end_num não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.end_compl.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo end_compl não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.bairro.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo bairro não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.campo.municipio.nao.informado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Campo municipio não informado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.municipio.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo municipio não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.campo.cep.nao.informado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Campo cep não informado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.cep.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo cep não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.caixa_postal.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo caixa_postal não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.fone.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo fone não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.fax.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo fax não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.cgc.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo cgc não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.e_mail.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo e_mail não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.turmapref.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo turmapref não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.ccm.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo ccm não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.mnemonico.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo mnemonico não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.outra_faculdade.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo outra_faculdade não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.banco.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo banco não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.agencia.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo agencia não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.conta_banco.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo conta_banco não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.titular.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo titular não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.web_site.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo web_site não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.inep_faculdade.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo inep_faculdade não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.inscr_estadual.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo inscr_estadual não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.marca.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo marca não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.grupo.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo grupo não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.nucleo.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo nucleo não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.setor.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo setor não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.tipo.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo tipo não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.dependencia_adm.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo dependencia_adm não permitido."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.classificacao.nao.permitido")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Tamanho do campo classificacao não permitido."; }
        // These two keys are the ones validarPrimaryKey passes: "não cadastrado" for removal or
        // change of a row whose key is not found, "já cadastrado" for inserting a key that already
        // exists.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.unidadeensino.nao.cadastrado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "UnidadeEnsino não cadastrado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.unidadeensino.ja.cadastrado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "UnidadeEnsino já cadastrado."; }
        // The foreign-key keys come in insercao/alteracao pairs because the validators build them
        // by putting the lowercased operation text after "cadastro."; a built key finds its entry
        // here only when that lowercased text is exactly insercao or alteracao.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.insercao.nao.permitida.nao.existe.nucleo.associado.a.unidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Inserção não permitida: não existe Nucleo associado a UnidadeEnsino."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.nao.existe.nucleo.associado.a.unidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: não existe Nucleo associado a UnidadeEnsino."; }
        // The grupounidens pair is produced by validarForeignKeyFkLyUnidEnsLyGrpUniEn when the
        // GRUPO value is not found in LY_GRUPO_UNID_ENS.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.insercao.nao.permitida.nao.existe.grupounidens.associado.a.unidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Inserção não permitida: não existe GrupoUnidEns associado a UnidadeEnsino."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.nao.existe.grupounidens.associado.a.unidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: não existe GrupoUnidEns associado a UnidadeEnsino."; }
        // The instituicao pair comes from the OUTRA_FACULDADE lookup in LY_INSTITUICAO; the
        // message names the table's entity, not the column.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.unidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Inserção não permitida: não existe Instituicao associado a UnidadeEnsino."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.unidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: não existe Instituicao associado a UnidadeEnsino."; }
        // The marca pair is built by validarForeignKeyFkLyUnidEnsLyMarca, the last of the four
        // foreign-key checks, so it only appears once nucleo, grupo and outra_faculdade have
        // passed.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.insercao.nao.permitida.nao.existe.marca.associado.a.unidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Inserção não permitida: não existe Marca associado a UnidadeEnsino."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.nao.existe.marca.associado.a.unidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: não existe Marca associado a UnidadeEnsino."; }
        // The reference keys come in remocao/alteracao pairs for the same reason as the
        // foreign-key keys: the removal guards build them from the lowercased operation text, and
        // they only run for removal.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.ajustecobranca")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a AjusteCobranca."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.ajustecobranca")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a AjusteCobranca."; }
        // This pair is produced by validarReferenceFkAlunoUnidEnsUnidEns, the second guard in
        // validarReferencias.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.alunounidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a AlunoUnidadeEnsino."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.alunounidadeensino")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a AlunoUnidadeEnsino."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.configuracao")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Configuracao."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.configuracao")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Configuracao."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.configmatricula")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a ConfigMatricula."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.configmatricula")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a ConfigMatricula."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.criterioavalunidadecurso")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a CriterioAvalUnidadeCurso."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.criterioavalunidadecurso")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a CriterioAvalUnidadeCurso."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.dadosserasa")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DadosSerasa."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.dadosserasa")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DadosSerasa."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.diplomaassocgrafica")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DiplomaAssocGrafica."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.diplomaassocgrafica")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DiplomaAssocGrafica."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.docentedisponivelglp")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DocenteDisponivelGlp."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.docentedisponivelglp")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DocenteDisponivelGlp."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.docendispimgremov")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DocenDispImgRemov."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.docendispimgremov")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DocenDispImgRemov."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.docentedisponimg")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DocenteDisponImg."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.docentedisponimg")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DocenteDisponImg."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.docentedisponparam")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DocenteDisponParam."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.docentedisponparam")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DocenteDisponParam."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.docentefuncaoglp")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DocenteFuncaoGlp."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.docentefuncaoglp")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DocenteFuncaoGlp."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.flunidadeperiodo")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a FlUnidadePeriodo."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.flunidadeperiodo")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a FlUnidadePeriodo."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.hcurraluno")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a HCurrAluno."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.hcurraluno")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a HCurrAluno."; }
        // The alunocobranca pair comes from validarReferenceFkLyAlunoCobrancaFaculdade, which
        // compares the unit code with LY_ALUNO_COBRANCA.FACULDADE rather than a column named after
        // the unit.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.alunocobranca")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a AlunoCobranca."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.alunocobranca")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a AlunoCobranca."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.assocgrupocobranca")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a AssocGrupoCobranca."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.assocgrupocobranca")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a AssocGrupoCobranca."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.avaliado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Avaliado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.avaliado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Avaliado."; }
        // The centrodecusto pair is built by the guard that searches LY_CENTRO_DE_CUSTO.FACULDADE.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.centrodecusto")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a CentroDeCusto."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.centrodecusto")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a CentroDeCusto."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.codcomposicaoaluno")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a CodcomposicaoAluno."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.codcomposicaoaluno")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a CodcomposicaoAluno."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.configuracaosite")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a ConfiguracaoSite."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.configuracaosite")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a ConfiguracaoSite."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.conveniada")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Conveniada."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.conveniada")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Conveniada."; }
        // The curso pair comes from the guard over LY_CURSO.FACULDADE, the last of the guards
        // written with final parameters and a StringBuilder-free key.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.curso")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Curso."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.curso")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Curso."; }
        // From the depto pair on, the keys are built from split literals; the text produced is the
        // same shape as the earlier ones, so these entries are found the same way.
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.depto")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Depto."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.depto")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Depto."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.diplomalote")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DiplomaLote."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.diplomalote")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DiplomaLote."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.docenteatividadeshorarios")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DocenteAtividadesHorarios."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.docenteatividadeshorarios")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DocenteAtividadesHorarios."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.doclogo")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a DocLogo."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.doclogo")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a DocLogo."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.feriadofaculdade")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a FeriadoFaculdade."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.feriadofaculdade")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a FeriadoFaculdade."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.fidelidadeparamcurriculo")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a FidelidadeParamCurriculo."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.fidelidadeparamcurriculo")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a FidelidadeParamCurriculo."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.fidelidadeparamcurso")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a FidelidadeParamCurso."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.fidelidadeparamcurso")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a FidelidadeParamCurso."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.fidelidadeparamunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a FidelidadeParamUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.fidelidadeparamunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a FidelidadeParamUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.gradeserie")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a GradeSerie."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.gradeserie")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a GradeSerie."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.lotacao")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Lotacao."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.lotacao")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Lotacao."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.opcoesacordounid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a OpcoesAcordoUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.opcoesacordounid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a OpcoesAcordoUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.opcoesarrastounid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a OpcoesArrastoUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.opcoesarrastounid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a OpcoesArrastoUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.opcoesnegocunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a OpcoesNegocUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.opcoesnegocunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a OpcoesNegocUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.opcoesfinanunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a OpcoesFinanUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.opcoesfinanunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a OpcoesFinanUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.opcoesunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a OpcoesUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.opcoesunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a OpcoesUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.padtelaonline")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a PadtelaOnline."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.padtelaonline")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a PadtelaOnline."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.periodounidade")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a PeriodoUnidade."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.periodounidade")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a PeriodoUnidade."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.planopagtopadesp")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a PlanoPagtoPadEsp."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.planopagtopadesp")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a PlanoPagtoPadEsp."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.portaria")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Portaria."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.portaria")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Portaria."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.simulado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Simulado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.simulado")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Simulado."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.unidadeensinosituacao")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a UnidadeEnsinoSituacao."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.unidadeensinosituacao")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a UnidadeEnsinoSituacao."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.tipofaculdade")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a TipoFaculdade."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.tipofaculdade")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a TipoFaculdade."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.tipobolsaunidade")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a TipoBolsaUnidade."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.tipobolsaunidade")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a TipoBolsaUnidade."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.turma")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Turma."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.turma")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Turma."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.aluno")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a Aluno."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.aluno")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a Aluno."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.unidadesassociadas")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a UnidadesAssociadas."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.unidadesassociadas")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a UnidadesAssociadas."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.opcoesoferta")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a OpcoesOferta."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.opcoesoferta")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a OpcoesOferta."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.opcpgtocartaounid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a OpcPgtoCartaoUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.opcpgtocartaounid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a OpcPgtoCartaoUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.provaunidadecurso")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a ProvaUnidadeCurso."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.provaunidadecurso")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a ProvaUnidadeCurso."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.relatorioavaliacao")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a RelatorioAvaliacao."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.relatorioavaliacao")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a RelatorioAvaliacao."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.tipoocorservico")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a TipoOcorServico."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.tipoocorservico")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a TipoOcorServico."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.unidadeensinoprogramas")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a UnidadeEnsinoProgramas."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.unidadeensinoprogramas")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a UnidadeEnsinoProgramas."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.boletocumulunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a BoletoCumulUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.boletocumulunid")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a BoletoCumulUnid."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.avisosdol")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Remoção não permitida: existe UnidadeEnsino associado a AvisosDol."; }
        if (sMensagem.equals("lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.existe.unidadeensino.associado.a.avisosdol")) { if (!sMensagem.equals(MensagemLyceum.get(sMensagem))) return MensagemLyceum.get(sMensagem); return "Alteração não permitida: existe UnidadeEnsino associado a AvisosDol."; }
        // Any other key, including one built for an operation whose lowercased text matches no
        // entry, comes back unchanged, so the exception message shows the raw key.
        return sMensagem;
    }

	//VALIDACOES DE NULL
	protected void validarNull(Ly_unidade_ensino entidade, boolean validaIdentity){
		// Checks run in a fixed order and the first missing field throws, so a row missing both
		// unidade_ens and cep reports only unidade_ens. What counts as missing is decided by
		// Validacoes.ehNullOuVazio.
		if(Validacoes.ehNullOuVazio(entidade.getUnidade_ens())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.unidade_ens.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getNome_comp())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.nome_comp.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getEndereco())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.endereco.nao.informado"));
		}
		// end_num is checked after endereco, so a row lacking both reports the endereco message
		// first.
		if(Validacoes.ehNullOuVazio(entidade.getEnd_num())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.end_num.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getMunicipio())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.municipio.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getCep())){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.campo.cep.nao.informado"));
		}

	}

	//VALIDACAO DE TAMANHO DOS CAMPOS
	protected void validarTamanhoCampos(Ly_unidade_ensino entidade){
		// A null value skips each length check, leaving nulls to validarNull for the six required
		// fields and letting optional ones stay null. Lengths are Java char counts, and each limit
		// equals the tamanhoColuna value in getDefinicaoColunas. As in validarNull, the first
		// violation throws and later fields are not examined.
		if(entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.unidade_ens.nao.permitido"));					
		}
		if(entidade.getNome_comp() != null && entidade.getNome_comp().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.nome_comp.nao.permitido"));					
		}
		if(entidade.getNome_abrev() != null && entidade.getNome_abrev().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.nome_abrev.nao.permitido"));					
		}
		if(entidade.getEndereco() != null && entidade.getEndereco().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.endereco.nao.permitido"));					
		}
		if(entidade.getEnd_num() != null && entidade.getEnd_num().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.end_num.nao.permitido"));					
		}
		if(entidade.getEnd_compl() != null && entidade.getEnd_compl().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.end_compl.nao.permitido"));					
		}
		if(entidade.getBairro() != null && entidade.getBairro().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.bairro.nao.permitido"));					
		}
		if(entidade.getMunicipio() != null && entidade.getMunicipio().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.municipio.nao.permitido"));					
		}
		// Example: a nine-character CEP such as "123456789" passes; "1234567890" has ten
		// characters and throws the cep size message.
		if(entidade.getCep() != null && entidade.getCep().length() > 9){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.cep.nao.permitido"));					
		}
		if(entidade.getCaixa_postal() != null && entidade.getCaixa_postal().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.caixa_postal.nao.permitido"));					
		}
		if(entidade.getFone() != null && entidade.getFone().length() > 30){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.fone.nao.permitido"));					
		}
		if(entidade.getFax() != null && entidade.getFax().length() > 30){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.fax.nao.permitido"));					
		}
		if(entidade.getCgc() != null && entidade.getCgc().length() > 19){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.cgc.nao.permitido"));					
		}
		if(entidade.getE_mail() != null && entidade.getE_mail().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.e_mail.nao.permitido"));					
		}
		// A TURMAPREF of one character passes; two characters throw the turmapref size message.
		if(entidade.getTurmapref() != null && entidade.getTurmapref().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.turmapref.nao.permitido"));					
		}
		if(entidade.getCcm() != null && entidade.getCcm().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.ccm.nao.permitido"));					
		}
		// "AB" passes and "ABC" throws, matching the size 2 declared for MNEMONICO.
		if(entidade.getMnemonico() != null && entidade.getMnemonico().length() > 2){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.mnemonico.nao.permitido"));					
		}
		if(entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));					
		}
		// BANCO is numeric, so its length is that of its decimal text: 999 gives "999" and passes,
		// 1000 gives four characters and throws, and -99 passes while -100 throws because the
		// minus sign counts.
		if(entidade.getBanco() != null && entidade.getBanco().toString().length() > 3){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.banco.nao.permitido"));					
		}
		if(entidade.getAgencia() != null && entidade.getAgencia().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.agencia.nao.permitido"));					
		}
		if(entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.conta_banco.nao.permitido"));					
		}
		if(entidade.getTitular() != null && entidade.getTitular().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.titular.nao.permitido"));					
		}
		if(entidade.getWeb_site() != null && entidade.getWeb_site().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.web_site.nao.permitido"));					
		}
		if(entidade.getInep_faculdade() != null && entidade.getInep_faculdade().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.inep_faculdade.nao.permitido"));					
		}
		if(entidade.getInscr_estadual() != null && entidade.getInscr_estadual().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.inscr_estadual.nao.permitido"));					
		}
		if(entidade.getMarca() != null && entidade.getMarca().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.marca.nao.permitido"));					
		}
		if(entidade.getGrupo() != null && entidade.getGrupo().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.grupo.nao.permitido"));					
		}
		if(entidade.getNucleo() != null && entidade.getNucleo().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.nucleo.nao.permitido"));					
		}
		if(entidade.getSetor() != null && entidade.getSetor().length() > 15){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.setor.nao.permitido"));					
		}
		if(entidade.getTipo() != null && entidade.getTipo().length() > 40){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.tipo.nao.permitido"));					
		}
		if(entidade.getDependencia_adm() != null && entidade.getDependencia_adm().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.dependencia_adm.nao.permitido"));					
		}
		if(entidade.getClassificacao() != null && entidade.getClassificacao().length() > 40){
			throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.tamanho.campo.classificacao.nao.permitido"));					
		}
	}

	/**
	 * Chooses which row to validate from the operation: the new row on insert, the old row on
	 * removal, both on change, new first, so a bad new value is reported before anything about the
	 * old row. For each row, required fields are checked before lengths. An operation other than
	 * these three passes without any check. The row that is read must not be null, since its
	 * getters are called directly.
	 */
	protected void validarCampos(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		// On insert only entidadeNova is read, so entidadeVelha is not dereferenced on this path.
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			// On removal the stored row itself must have its six required fields and fit every
			// length; a row that breaks either rule is refused with a validation message before
			// any database lookup.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		}else if(operacao == OperacaoDAO.ALTERACAO){
			// On change the new values are checked first; a failure here stops before the old row
			// is examined.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			// The old row is checked as well on change, so a stored row that breaks a rule cannot
			// be changed even when the new row is valid.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha); 

		}
	}

	//FALTA DE VALIDACAO DE CHAVE PRIMÁRIA
	protected void validarPrimaryKey(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		// Removal demands a non-null key that the repository finds for Ly_unidade_ensino; either
		// failure gives the "não cadastrado" message.
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_unidade_ensino.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.unidadeensino.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// On change only the new row's key is checked, and a null key passes; a non-null key
			// must already exist, so changing it to a value not stored is refused.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_unidade_ensino.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.unidadeensino.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.INSERCAO){
			// On insert a null key passes, and a non-null key that already exists gives "já
			// cadastrado". No other operation reaches a check in this method.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_unidade_ensino.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro.unidadeensino.ja.cadastrado"));
			}
		}



	}


	//FALTA DE VALIDACOES DE CHAVE ESTRANGEIRA
	protected void validarForeignKeyFkLyUnidadeNucleo(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		// Only insert and change look at LY_NUCLEO; removal passes through without a query.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null nucleo is accepted without a query, so the column is treated as optional.
			if(entidadeNova.getNucleo() == null) return;
			// On change an unchanged nucleo skips the query: old "N1" and new "N1" return here,
			// while old "N1" and new "N2" look up "N2". The old row is read only in this branch,
			// so on insert it is never dereferenced.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNucleo().equals(entidadeVelha.getNucleo())) return;
			// SELECT DISTINCT 1 yields at most one row; the query only asks whether a matching
			// nucleo exists, and the value travels as the named parameter :nucleo instead of being
			// concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_NUCLEO WHERE  LY_NUCLEO.NUCLEO = :nucleo ";

			Map<String, Object> params = new HashMap<String, Object>();
			// The map key "nucleo" must match the :nucleo placeholder in the query text.
			params.put("nucleo", entidadeNova.getNucleo());
			// A false answer means no LY_NUCLEO row holds the code. The key is then built from the
			// operation, so for a change it reads
			// "lyceum.ly_unidade_ensino.cadastro.alteracao.nao.permitida.nao.existe.nucleo.associado.a.unidadeensino"
			// when the operation's text lowercases to "alteracao".
			if(getRepositorio().existeRegistroSql(query.toString(), params) == false){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.nucleo.associado.a.unidadeensino").toString()));


			}
		}

	}
	/**
	 * Same pattern as the nucleo check, applied to GRUPO against LY_GRUPO_UNID_ENS.GRUPO; a
	 * missing group yields the grupounidens message for the current operation.
	 */
	protected void validarForeignKeyFkLyUnidEnsLyGrpUniEn(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null group skips the lookup, so units without a group are accepted.
			if(entidadeNova.getGrupo() == null) return;
			// An unchanged group on change skips the query, as with nucleo.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo().equals(entidadeVelha.getGrupo())) return;
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_UNID_ENS WHERE  LY_GRUPO_UNID_ENS.GRUPO = :grupo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeNova.getGrupo());
			if(getRepositorio().existeRegistroSql(query.toString(), params) == false){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.grupounidens.associado.a.unidadeensino").toString()));


			}
		}

	}
	/**
	 * Same pattern for OUTRA_FACULDADE, looked up in LY_INSTITUICAO.OUTRA_FACULDADE; the message
	 * names instituicao, not the column.
	 */
	protected void validarForeignKeyFkLyUnidEnsLyInstituicao(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null outra_faculdade is accepted with no query.
			if(entidadeNova.getOutra_faculdade() == null) return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade())) return;
			// The column compared in LY_INSTITUICAO has the same name as the entity field,
			// OUTRA_FACULDADE.
			String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());
			if(getRepositorio().existeRegistroSql(query.toString(), params) == false){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.instituicao.associado.a.unidadeensino").toString()));


			}
		}

	}
	/**
	 * Same pattern for MARCA against LY_MARCA.MARCA, with the marca message on failure.
	 */
	protected void validarForeignKeyFkLyUnidEnsLyMarca(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getMarca() == null) return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getMarca().equals(entidadeVelha.getMarca())) return;
			// Only the existence of the code is tested; nothing from LY_MARCA is read into the
			// entity.
			String query = " SELECT DISTINCT 1 FROM LY_MARCA WHERE  LY_MARCA.MARCA = :marca ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("marca", entidadeNova.getMarca());
			if(getRepositorio().existeRegistroSql(query.toString(), params) == false){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.marca.associado.a.unidadeensino").toString()));


			}
		}

	}

	/**
	 * Runs the four lookups in a fixed order: nucleo, grupo, outra_faculdade, marca. The first
	 * missing target throws, so a row with both a bad nucleo and a bad marca reports only nucleo.
	 * On insert with all four set this costs four queries; on change only the altered, non-null
	 * columns are queried.
	 */
	protected void validarForeignKey(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		// Removal makes each of these four calls return at once, since they act only on insert and
		// change.
		validarForeignKeyFkLyUnidadeNucleo(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyUnidEnsLyGrpUniEn(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyUnidEnsLyInstituicao(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyUnidEnsLyMarca(entidadeVelha, entidadeNova, operacao);
	}

	//FALTA DE VALIDACOES DE REFERENCIA
	protected void validarReferenceFkAjusteCobUnidadeEns(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		// Only removal is guarded; insert and change return without a query. The old row's
		// unidade_ens is the value searched, matched here against LY_AJUSTE_COBRANCA.UNIDADE_ENS.
		if(operacao == OperacaoDAO.REMOCAO){
			// As in the foreign-key checks, DISTINCT 1 limits the answer to whether any row
			// exists.
			String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COBRANCA WHERE  LY_AJUSTE_COBRANCA.UNIDADE_ENS = :unidade_ens ";

			Map<String, Object> params = new HashMap<String, Object>();
			// The old row supplies the code, so on removal entidadeVelha must be present;
			// entidadeNova is never read by these guards.
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());
			// The test is the reverse of the foreign-key checks: finding a row is the failure. For
			// removal the key reads
			// "lyceum.ly_unidade_ensino.cadastro.remocao.nao.permitida.existe.unidadeensino.associado.a.ajustecobranca"
			// when the operation's text lowercases to "remocao".
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.unidadeensino.associado.a.ajustecobranca").toString()));


			}
		}

	}
	/**
	 * Same guard over LY_ALUNO_UNIDADE_ENSINO.UNIDADE_ENS, giving the alunounidadeensino message.
	 */
	protected void validarReferenceFkAlunoUnidEnsUnidEns(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO_UNIDADE_ENSINO WHERE  LY_ALUNO_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_unidade_ensino.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.unidadeensino.associado.a.alunounidadeensino").toString()));


			}
		}

	}
	/**
	 * From here the guards use final parameters and plain string concatenation for the key; the
	 * behaviour is the same. This one searches LY_CONFIGURACAO.UNIDADE_ENS.
	 */
	protected void validarReferenceFkConfiguracaoUnid(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONFIGURACAO WHERE  LY_CONFIGURACAO.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The concatenated key has the same pieces as the StringBuilder form above, so it
				// resolves to the configuracao entry in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.configuracao"));
			}
		}
	}
	/**
	 * LY_CONFIG_MATRICULA stores the unit in UNIDADE_ENSINO rather than UNIDADE_ENS; the bound
	 * name stays :unidade_ens, so only the column in the SQL differs.
	 */
	protected void validarReferenceFkConfigMatrUnidade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONFIG_MATRICULA WHERE  LY_CONFIG_MATRICULA.UNIDADE_ENSINO = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.configmatricula"));
			}
		}
	}
	/**
	 * Same guard over LY_CRITERIO_AVAL_UNIDADE_CURSO.UNIDADE_ENS, reported with the
	 * criterioavalunidadecurso message.
	 */
	protected void validarReferenceFkCritAvalUnidCursoUnid(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CRITERIO_AVAL_UNIDADE_CURSO WHERE  LY_CRITERIO_AVAL_UNIDADE_CURSO.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.criterioavalunidadecurso"));
			}
		}
	}
	/**
	 * Same removal guard, matching the unit code on this table's UNIDADE_ENS column.
	 */
	protected void validarReferenceFkDadosSerasaUnidEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DADOS_SERASA WHERE  LY_DADOS_SERASA.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.dadosserasa"));
			}
		}
	}
	/**
	 * Same guard over LY_DIPLOMA_ASSOC_GRAFICA.UNIDADE_ENS.
	 */
	protected void validarReferenceFkDiplGraficaUnidEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DIPLOMA_ASSOC_GRAFICA WHERE  LY_DIPLOMA_ASSOC_GRAFICA.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.diplomaassocgrafica"));
			}
		}
	}
	/**
	 * Same guard over LY_DOCENTE_DISPONIVEL_GLP.UNIDADE_ENS, message suffix docentedisponivelglp.
	 */
	protected void validarReferenceFkDocDispGlpUnidadeEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPONIVEL_GLP WHERE  LY_DOCENTE_DISPONIVEL_GLP.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docentedisponivelglp"));
			}
		}
	}
	/**
	 * Same guard over LY_DOCEN_DISP_IMG_REMOV.UNIDADE_ENS, message suffix docendispimgremov.
	 */
	protected void validarReferenceFkDocDispImgRemEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCEN_DISP_IMG_REMOV WHERE  LY_DOCEN_DISP_IMG_REMOV.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docendispimgremov"));
			}
		}
	}
	/**
	 * Same guard over LY_DOCENTE_DISPON_IMG.UNIDADE_ENS, message suffix docentedisponimg.
	 */
	protected void validarReferenceFkDocDispImgUniEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_IMG WHERE  LY_DOCENTE_DISPON_IMG.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docentedisponimg"));
			}
		}
	}
	/**
	 * Same guard over LY_DOCENTE_DISPON_PARAM.UNIDADE_ENS.
	 */
	protected void validarReferenceFkDocDispParUniEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_PARAM WHERE  LY_DOCENTE_DISPON_PARAM.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docentedisponparam"));
			}
		}
	}
	/**
	 * Same guard over LY_DOCENTE_FUNCAO_GLP.UNIDADE_ENS.
	 */
	protected void validarReferenceFkDocFuncaoGlpUnidEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_FUNCAO_GLP WHERE  LY_DOCENTE_FUNCAO_GLP.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.docentefuncaoglp"));
			}
		}
	}
	/**
	 * Same guard over LY_FL_UNIDADE_PERIODO.UNIDADE_ENS, message suffix flunidadeperiodo.
	 */
	protected void validarReferenceFkFlUnidPerUnidEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_FL_UNIDADE_PERIODO WHERE  LY_FL_UNIDADE_PERIODO.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.flunidadeperiodo"));
			}
		}
	}
	/**
	 * LY_H_CURR_ALUNO keeps the unit in UNIDADE_ENSINO; the message suffix is hcurraluno.
	 */
	protected void validarReferenceFkHCurrUnidEnsino(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_H_CURR_ALUNO WHERE  LY_H_CURR_ALUNO.UNIDADE_ENSINO = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.hcurraluno"));
			}
		}
	}
	/**
	 * LY_ALUNO_COBRANCA holds the unit code in a column named FACULDADE, so the unit's unidade_ens
	 * is compared against FACULDADE here.
	 */
	protected void validarReferenceFkLyAlunoCobrancaFaculdade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_COBRANCA WHERE  LY_ALUNO_COBRANCA.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.alunocobranca"));
			}
		}
	}
	protected void validarReferenceFkLyAssGrpCobLyUniEns(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA WHERE  LY_ASSOC_GRUPO_COBRANCA.UNIDADE_ENS = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.assocgrupocobranca"));
			}
		}
	}
	/**
	 * LY_AVALIADO keeps the unit in a column named UNIDADE.
	 */
	protected void validarReferenceFkLyAvaliadoUnidade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_AVALIADO WHERE  LY_AVALIADO.UNIDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.avaliado"));
			}
		}
	}
	/**
	 * LY_CENTRO_DE_CUSTO matches the unit code on FACULDADE; the message suffix is centrodecusto.
	 */
	protected void validarReferenceFkLyCentrFaculdadeLyFacul(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO WHERE  LY_CENTRO_DE_CUSTO.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.centrodecusto"));
			}
		}
	}
	/**
	 * LY_CODCOMPOSICAO_ALUNO matches on UNIDADE.
	 */
	protected void validarReferenceFkLyCodcomposicaoLyUnidade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CODCOMPOSICAO_ALUNO WHERE  LY_CODCOMPOSICAO_ALUNO.UNIDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.codcomposicaoaluno"));
			}
		}
	}
	/**
	 * LY_CONFIGURACAO_SITE matches on FACULDADE, message suffix configuracaosite.
	 */
	protected void validarReferenceFkLyConfiUnidSiteLyFacul(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONFIGURACAO_SITE WHERE  LY_CONFIGURACAO_SITE.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.configuracaosite"));
			}
		}
	}
	/**
	 * LY_CONVENIADA matches on FACULDADE.
	 */
	protected void validarReferenceFkLyConveniadaLyFaculdade(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA WHERE  LY_CONVENIADA.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.conveniada"));
			}
		}
	}
	/**
	 * LY_CURSO matches on FACULDADE; any course still pointing at the unit blocks its removal.
	 */
	protected void validarReferenceFkLyCursoFacCursoLyFacul(final Ly_unidade_ensino entidadeVelha, final Ly_unidade_ensino entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.FACULDADE = :unidade_ens ";

			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());

			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_unidade_ensino.cadastro."+ operacao.toString().toLowerCase()+ ".nao.permitida.existe.unidadeensino.associado.a.curso"));
			}
		}
	}

  /**
   * The remaining guards split the query and the key into concatenated literals. The SQL comes out
   * as " SELECT DISTINCT 1 FROM LY_DEPTO WHERE  LY_DEPTO.FACULDADE = :unidade_ens ", the second
   * literal's leading space keeping WHERE apart from the column.
   */
  protected void validarReferenceFkLyDeptoFacDeptoLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      // LY_DEPTO matches the unit code on FACULDADE.
      String query = " SELECT DISTINCT 1 FROM LY_DEPTO WHERE " + " LY_DEPTO.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        // The pieces join to
        // "...cadastro.<operation>.nao.permitida.existe.unidadeensino.associado.a.depto"; each
        // split literal must keep its dots, since a lost "." misses the entry in getErrorMessage
        // and the raw key is shown.
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.depto"));
      }
    }
  }

  /**
   * Same guard over LY_DIPLOMA_LOTE.UNIDADE_ENS, message suffix diplomalote.
   */
  protected void validarReferenceFkLyDiploLoteLyUniens(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_DIPLOMA_LOTE WHERE " + " LY_DIPLOMA_LOTE.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.diplomalote"));
      }
    }
  }

  /**
   * LY_DOCENTE_ATIVIDADES_HORARIOS keeps the unit in UNIDADE.
   */
  protected void validarReferenceFkLyDocenAtivhoLyUniEns(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_ATIVIDADES_HORARIOS WHERE " + " LY_DOCENTE_ATIVIDADES_HORARIOS.UNIDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.docenteatividadeshorarios"));
      }
    }
  }

  /**
   * LY_DOC_LOGO keeps the unit in UNIDADE_RESP; the message suffix is doclogo.
   */
  protected void validarReferenceFkLyDocLogoLyFaculdade(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_DOC_LOGO WHERE " + " LY_DOC_LOGO.UNIDADE_RESP = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.doclogo"));
      }
    }
  }

  /**
   * LY_FERIADO_FACULDADE matches on FACULDADE.
   */
  protected void validarReferenceFkLyFeriadoFacFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_FERIADO_FACULDADE WHERE " + " LY_FERIADO_FACULDADE.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.feriadofaculdade"));
      }
    }
  }

  /**
   * LY_FIDELIDADE_PARAM_CURRICULO matches on FACULDADE, message suffix fidelidadeparamcurriculo.
   */
  protected void validarReferenceFkLyFidParamCurrLyFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_FIDELIDADE_PARAM_CURRICULO WHERE " + " LY_FIDELIDADE_PARAM_CURRICULO.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.fidelidadeparamcurriculo"));
      }
    }
  }

  /**
   * LY_FIDELIDADE_PARAM_CURSO matches on FACULDADE, message suffix fidelidadeparamcurso.
   */
  protected void validarReferenceFkLyFidParamCursLyFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_FIDELIDADE_PARAM_CURSO WHERE " + " LY_FIDELIDADE_PARAM_CURSO.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.fidelidadeparamcurso"));
      }
    }
  }

  /**
   * LY_FIDELIDADE_PARAM_UNID matches on FACULDADE, message suffix fidelidadeparamunid.
   */
  protected void validarReferenceFkLyFidParamUnidLyFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_FIDELIDADE_PARAM_UNID WHERE " + " LY_FIDELIDADE_PARAM_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.fidelidadeparamunid"));
      }
    }
  }

  /**
   * LY_GRADE_SERIE keeps the unit in UNIDADE_RESPONSAVEL; the message suffix is gradeserie.
   */
  protected void validarReferenceFkLyGradeserieUniresFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE " + " LY_GRADE_SERIE.UNIDADE_RESPONSAVEL = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.gradeserie"));
      }
    }
  }

  /**
   * LY_LOTACAO matches on UNIDADE_ENS.
   */
  protected void validarReferenceFkLyLotacaoUnidEns(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_LOTACAO WHERE " + " LY_LOTACAO.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.lotacao"));
      }
    }
  }

  /**
   * LY_OPCOES_ACORDO_UNID matches on FACULDADE.
   */
  protected void validarReferenceFkLyOpcoesAcUniLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO_UNID WHERE " + " LY_OPCOES_ACORDO_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesacordounid"));
      }
    }
  }

  /**
   * LY_OPCOES_ARRASTO_UNID matches on FACULDADE.
   */
  protected void validarReferenceFkLyOpcoesArUniLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ARRASTO_UNID WHERE " + " LY_OPCOES_ARRASTO_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesarrastounid"));
      }
    }
  }

  /**
   * LY_OPCOES_NEGOC_UNID matches on UNIDADE_ENS, unlike its neighbours that use FACULDADE.
   */
  protected void validarReferenceFkLyOpcoesNgUniLyUnen(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_UNID WHERE " + " LY_OPCOES_NEGOC_UNID.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesnegocunid"));
      }
    }
  }

  /**
   * LY_OPCOES_FINAN_UNID matches on FACULDADE, message suffix opcoesfinanunid.
   */
  protected void validarReferenceFkLyOpcoeOpcaoFinLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_FINAN_UNID WHERE " + " LY_OPCOES_FINAN_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesfinanunid"));
      }
    }
  }

  /**
   * LY_OPCOES_UNID matches on FACULDADE, message suffix opcoesunid.
   */
  protected void validarReferenceFkLyOpcoeOpcaoUnidLyFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_UNID WHERE " + " LY_OPCOES_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesunid"));
      }
    }
  }

  /**
   * LY_PADTELA_ONLINE matches on UNIDADE_ENS.
   */
  protected void validarReferenceFkLyPadtelaOnlineLyUnidadeEnsino(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_PADTELA_ONLINE WHERE " + " LY_PADTELA_ONLINE.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.padtelaonline"));
      }
    }
  }

  /**
   * LY_PERIODO_UNIDADE matches on FACULDADE, message suffix periodounidade.
   */
  protected void validarReferenceFkLyPerUnidLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_PERIODO_UNIDADE WHERE " + " LY_PERIODO_UNIDADE.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.periodounidade"));
      }
    }
  }

  /**
   * LY_PLANO_PAGTO_PAD_ESP keeps the unit in UNID_ENS; the message suffix is planopagtopadesp.
   */
  protected void validarReferenceFkLyPlanoPagtoPadEspLyUnidadeEnsino(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_PLANO_PAGTO_PAD_ESP WHERE " + " LY_PLANO_PAGTO_PAD_ESP.UNID_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.planopagtopadesp"));
      }
    }
  }

  /**
   * LY_PORTARIA matches on UNIDADE_ENS.
   */
  protected void validarReferenceFkLyPortariaLyUniens(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_PORTARIA WHERE " + " LY_PORTARIA.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.portaria"));
      }
    }
  }

  /**
   * LY_SIMULADO matches on FACULDADE; this is the last guard called by validarReferencias.
   */
  protected void validarReferenceFkLySimulUnidSimuLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_SIMULADO WHERE " + " LY_SIMULADO.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.simulado"));
      }
    }
  }

	/**
	 * Runs all 42 removal guards in the listed order. The first dependent table holding the unit's
	 * code throws, so the user learns of one blocking table at a time and only sees the next after
	 * clearing it. For insert or change each guard returns at once with no query; a removal with
	 * no dependents runs 42 queries.
	 */
	@Override
	protected void validarReferencias(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {
		// The order here decides the message: a unit referenced in both LY_AJUSTE_COBRANCA and
		// LY_CURSO reports the ajustecobranca message, because this call comes first.
		validarReferenceFkAjusteCobUnidadeEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkAlunoUnidEnsUnidEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkConfiguracaoUnid(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkConfigMatrUnidade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkCritAvalUnidCursoUnid(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkDadosSerasaUnidEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkDiplGraficaUnidEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkDocDispGlpUnidadeEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkDocDispImgRemEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkDocDispImgUniEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkDocDispParUniEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkDocFuncaoGlpUnidEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkFlUnidPerUnidEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkHCurrUnidEnsino(entidadeVelha, entidadeNova, operacao);
		// From this call on, several guards compare against columns named FACULDADE, UNIDADE or
		// similar, but all of them receive the same unidade_ens value.
		validarReferenceFkLyAlunoCobrancaFaculdade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAssGrpCobLyUniEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvaliadoUnidade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCentrFaculdadeLyFacul(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCodcomposicaoLyUnidade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyConfiUnidSiteLyFacul(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyConveniadaLyFaculdade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCursoFacCursoLyFacul(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDeptoFacDeptoLyFacul(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDiploLoteLyUniens(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDocenAtivhoLyUniEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDocLogoLyFaculdade(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyFeriadoFacFac(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyFidParamCurrLyFac(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyFidParamCursLyFac(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyFidParamUnidLyFac(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyGradeserieUniresFacul(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLotacaoUnidEns(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoesAcUniLyFacul(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoesArUniLyFacul(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoesNgUniLyUnen(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoeOpcaoFinLyFacul(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoeOpcaoUnidLyFac(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPadtelaOnlineLyUnidadeEnsino(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPerUnidLyFacul(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPlanoPagtoPadEspLyUnidadeEnsino(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyPortariaLyUniens(entidadeVelha, entidadeNova, operacao);
		// A guard runs only if it is listed here; adding a dependent table means both a new method
		// and a new line in this list, placed where its message should take priority.
		validarReferenceFkLySimulUnidSimuLyFacul(entidadeVelha, entidadeNova, operacao);
	}

    /**
     * Runs the before-insert procedure. All 34 parameters are registered as outputs and, after the
     * call, each of the 33 columns is copied back into entidade, so any value the procedure
     * assigns replaces the entity's own, null included. The returned string is whatever the
     * procedure left in parameter 1.
     */
    @Override
    protected String executePrI (Ly_unidade_ensino entidade) {

		// A missing procedure is not an error: null is returned and entidade stays as it was.
		// Since getString also yields null for an SQL NULL, a caller gets null both when no
		// procedure exists and when it ran without setting a message.
		if (!existeEP("a_APrI_LY_UNIDADE_ENSINO")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is closed, by try-with-resources, so the call runs on whatever
		// connection state the repository holds.
		Connection conn = getRepositorio().getConnection();
		// The empty string is never returned: the success path overwrites it from parameter 1, and
		// every SQLException leaves by throwing.
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 34 placeholders. Parameter 1 carries the message back and parameters 2 to
			// 34 are the 33 entity fields. Count and order must match the procedure's parameter
			// list. Adding a field needs a placeholder, a set call, an output registration and a
			// read, all at the same position.
			// Parameter 1 has no input value. It is sent as null and used only as output.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getUnidade_ens());
			stmt.setString(3,entidade.getNome_comp());
			stmt.setString(4,entidade.getNome_abrev());
			stmt.setString(5,entidade.getEndereco());
			stmt.setString(6,entidade.getEnd_num());
			stmt.setString(7,entidade.getEnd_compl());
			stmt.setString(8,entidade.getBairro());
			stmt.setString(9,entidade.getMunicipio());
			stmt.setString(10,entidade.getCep());
			stmt.setString(11,entidade.getCaixa_postal());
			stmt.setString(12,entidade.getFone());
			stmt.setString(13,entidade.getFax());
			stmt.setString(14,entidade.getCgc());
			stmt.setString(15,entidade.getE_mail());
			stmt.setString(16,entidade.getTurmapref());
			stmt.setString(17,entidade.getCcm());
			stmt.setString(18,entidade.getMnemonico());
			stmt.setString(19,entidade.getOutra_faculdade());
			// BANCO goes in as a BigDecimal built from its short value, so 12 becomes BigDecimal
			// 12 with scale 0; a null bank is sent as SQL NULL.
			stmt.setBigDecimal(20,entidade.getBanco()!=null?new BigDecimal(entidade.getBanco().shortValue()):null);
			stmt.setString(21,entidade.getAgencia());
			stmt.setString(22,entidade.getConta_banco());
			stmt.setString(23,entidade.getTitular());
			stmt.setString(24,entidade.getWeb_site());
			stmt.setString(25,entidade.getInep_faculdade());
			stmt.setString(26,entidade.getInscr_estadual());
			stmt.setString(27,entidade.getMarca());
			stmt.setString(28,entidade.getGrupo());
			// Building a java.sql.Timestamp from the millisecond value keeps hours, minutes and
			// milliseconds of the entity's value; null is sent as SQL NULL.
			stmt.setTimestamp(29,entidade.getStamp_atualizacao()!=null?new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()):null);
			stmt.setString(30,entidade.getNucleo());
			stmt.setString(31,entidade.getSetor());
			stmt.setString(32,entidade.getTipo());
			stmt.setString(33,entidade.getDependencia_adm());
			stmt.setString(34,entidade.getClassificacao());

			// Registering each input slot as an output makes every parameter INOUT; the types
			// given (VARCHAR for text, CHAR for 16, NUMERIC for 20, TIMESTAMP for 29) are the ones
			// the driver uses when the values are read back.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			// Slot 16 is TURMAPREF, the one-character column, and is the only slot registered as
			// CHAR.
			stmt.registerOutParameter(16,java.sql.Types.CHAR);
			stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(30,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34,java.sql.Types.VARCHAR);

			// Any database error, including one raised inside the procedure, arrives as
			// SQLException and is rethrown by the catch below, so no field is copied back after a
			// failure.
			stmt.execute();

			// Parameter 1 is read first; then every column is taken from its slot and overwrites
			// the entity's field, so a slot the procedure leaves unchanged simply returns the
			// bound value.
			erro = stmt.getString(1);
			// Overwriting unidade_ens lets the procedure change the unit's code itself.
			entidade.setUnidade_ens(stmt.getString(2));
			entidade.setNome_comp(stmt.getString(3));
			entidade.setNome_abrev(stmt.getString(4));
			entidade.setEndereco(stmt.getString(5));
			entidade.setEnd_num(stmt.getString(6));
			entidade.setEnd_compl(stmt.getString(7));
			entidade.setBairro(stmt.getString(8));
			entidade.setMunicipio(stmt.getString(9));
			entidade.setCep(stmt.getString(10));
			entidade.setCaixa_postal(stmt.getString(11));
			entidade.setFone(stmt.getString(12));
			entidade.setFax(stmt.getString(13));
			entidade.setCgc(stmt.getString(14));
			entidade.setE_mail(stmt.getString(15));
			entidade.setTurmapref(stmt.getString(16));
			entidade.setCcm(stmt.getString(17));
			entidade.setMnemonico(stmt.getString(18));
			entidade.setOutra_faculdade(stmt.getString(19));
			// getObject is checked before getShort, so a null banco comes back as null.
			entidade.setBanco(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidade.setAgencia(stmt.getString(21));
			entidade.setConta_banco(stmt.getString(22));
			entidade.setTitular(stmt.getString(23));
			entidade.setWeb_site(stmt.getString(24));
			entidade.setInep_faculdade(stmt.getString(25));
			entidade.setInscr_estadual(stmt.getString(26));
			entidade.setMarca(stmt.getString(27));
			entidade.setGrupo(stmt.getString(28));
			// The parameter is registered as TIMESTAMP and read with getTimestamp, so the entity
			// receives a java.sql.Timestamp.
			entidade.setStamp_atualizacao(stmt.getTimestamp(29));
			entidade.setNucleo(stmt.getString(30));
			entidade.setSetor(stmt.getString(31));
			entidade.setTipo(stmt.getString(32));
			entidade.setDependencia_adm(stmt.getString(33));
			entidade.setClassificacao(stmt.getString(34));
			// The message is returned as read, null included; this method does not interpret it.
			return erro;

		} catch (SQLException e) {
			// Whatever the error code, the SQLException is rethrown as a
			// TechneApplicationException with the same message text; the SQLException itself is
			// not passed along.
			if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
     }
	/**
	 * Runs the after-insert procedure with the same 34-slot layout, but only parameter 1 is
	 * registered as output, so the row goes in as input only and entidade is never changed by this
	 * call.
	 */
	@Override
	protected String executePoI (Ly_unidade_ensino entidade) {

		// An absent procedure gives null without touching the connection, as in executePrI.
		if (!existeEP("a_APoI_LY_UNIDADE_ENSINO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getUnidade_ens());
			stmt.setString(3,entidade.getNome_comp());
			stmt.setString(4,entidade.getNome_abrev());
			stmt.setString(5,entidade.getEndereco());
			stmt.setString(6,entidade.getEnd_num());
			stmt.setString(7,entidade.getEnd_compl());
			stmt.setString(8,entidade.getBairro());
			stmt.setString(9,entidade.getMunicipio());
			stmt.setString(10,entidade.getCep());
			stmt.setString(11,entidade.getCaixa_postal());
			stmt.setString(12,entidade.getFone());
			stmt.setString(13,entidade.getFax());
			stmt.setString(14,entidade.getCgc());
			stmt.setString(15,entidade.getE_mail());
			stmt.setString(16,entidade.getTurmapref());
			stmt.setString(17,entidade.getCcm());
			stmt.setString(18,entidade.getMnemonico());
			stmt.setString(19,entidade.getOutra_faculdade());
			stmt.setBigDecimal(20,entidade.getBanco()!=null?new BigDecimal(entidade.getBanco().shortValue()):null);
			stmt.setString(21,entidade.getAgencia());
			stmt.setString(22,entidade.getConta_banco());
			stmt.setString(23,entidade.getTitular());
			stmt.setString(24,entidade.getWeb_site());
			stmt.setString(25,entidade.getInep_faculdade());
			stmt.setString(26,entidade.getInscr_estadual());
			stmt.setString(27,entidade.getMarca());
			stmt.setString(28,entidade.getGrupo());
			stmt.setTimestamp(29,entidade.getStamp_atualizacao()!=null?new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()):null);
			stmt.setString(30,entidade.getNucleo());
			stmt.setString(31,entidade.getSetor());
			stmt.setString(32,entidade.getTipo());
			stmt.setString(33,entidade.getDependencia_adm());
			stmt.setString(34,entidade.getClassificacao());

			// Registering slot 1 alone is enough here: the other 33 are input-only and nothing is
			// read from them after execute.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			stmt.execute();

			// The message text, or null if the procedure set none, is the whole result.
			erro = stmt.getString(1);
			return erro;

		} catch (SQLException e) {
			// Error handling matches executePrI: the database message becomes a
			// TechneApplicationException.
			if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
     }
	/**
	 * Runs the before-update procedure with 67 parameters: 1 for the message, 2 to 34 for
	 * entidadeVelha and 35 to 67 for entidadeNova, each half in getDefinicaoColunas order. The
	 * Java signature takes the new row first while the SQL call binds the old row first. Only the
	 * new half is registered as output and copied back, so the procedure may rewrite entidadeNova
	 * but never entidadeVelha.
	 */
	@Override
	protected String executePrU (Ly_unidade_ensino entidadeNova, 
                                 Ly_unidade_ensino entidadeVelha) {

		// With no a_APrU_LY_UNIDADE_ENSINO procedure, null is returned and neither entity is
		// modified.
		if (!existeEP("a_APrU_LY_UNIDADE_ENSINO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The call string holds 67 question marks, 1 + 2 × 33; setting an index beyond that count
		// fails with SQLException.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			// Old row: column n of getDefinicaoColunas goes to slot n + 1, the same positions
			// executePrI uses.
			stmt.setString(2,entidadeVelha.getUnidade_ens());
			stmt.setString(3,entidadeVelha.getNome_comp());
			stmt.setString(4,entidadeVelha.getNome_abrev());
			stmt.setString(5,entidadeVelha.getEndereco());
			stmt.setString(6,entidadeVelha.getEnd_num());
			stmt.setString(7,entidadeVelha.getEnd_compl());
			stmt.setString(8,entidadeVelha.getBairro());
			stmt.setString(9,entidadeVelha.getMunicipio());
			stmt.setString(10,entidadeVelha.getCep());
			stmt.setString(11,entidadeVelha.getCaixa_postal());
			stmt.setString(12,entidadeVelha.getFone());
			stmt.setString(13,entidadeVelha.getFax());
			stmt.setString(14,entidadeVelha.getCgc());
			stmt.setString(15,entidadeVelha.getE_mail());
			stmt.setString(16,entidadeVelha.getTurmapref());
			stmt.setString(17,entidadeVelha.getCcm());
			stmt.setString(18,entidadeVelha.getMnemonico());
			stmt.setString(19,entidadeVelha.getOutra_faculdade());
			stmt.setBigDecimal(20,entidadeVelha.getBanco()!=null?new BigDecimal(entidadeVelha.getBanco().shortValue()):null);
			stmt.setString(21,entidadeVelha.getAgencia());
			stmt.setString(22,entidadeVelha.getConta_banco());
			stmt.setString(23,entidadeVelha.getTitular());
			stmt.setString(24,entidadeVelha.getWeb_site());
			stmt.setString(25,entidadeVelha.getInep_faculdade());
			stmt.setString(26,entidadeVelha.getInscr_estadual());
			stmt.setString(27,entidadeVelha.getMarca());
			stmt.setString(28,entidadeVelha.getGrupo());
			stmt.setTimestamp(29,entidadeVelha.getStamp_atualizacao()!=null?
	                                   new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()):null);
			stmt.setString(30,entidadeVelha.getNucleo());
			stmt.setString(31,entidadeVelha.getSetor());
			stmt.setString(32,entidadeVelha.getTipo());
			stmt.setString(33,entidadeVelha.getDependencia_adm());
			stmt.setString(34,entidadeVelha.getClassificacao());
			// New row starts here: column n goes to slot n + 34, so UNIDADE_ENS is 35 and BANCO,
			// column 19, is 53.
			stmt.setString(35,entidadeNova.getUnidade_ens());
			stmt.setString(36,entidadeNova.getNome_comp());
			stmt.setString(37,entidadeNova.getNome_abrev());
			stmt.setString(38,entidadeNova.getEndereco());
			stmt.setString(39,entidadeNova.getEnd_num());
			stmt.setString(40,entidadeNova.getEnd_compl());
			stmt.setString(41,entidadeNova.getBairro());
			stmt.setString(42,entidadeNova.getMunicipio());
			stmt.setString(43,entidadeNova.getCep());
			stmt.setString(44,entidadeNova.getCaixa_postal());
			stmt.setString(45,entidadeNova.getFone());
			stmt.setString(46,entidadeNova.getFax());
			stmt.setString(47,entidadeNova.getCgc());
			stmt.setString(48,entidadeNova.getE_mail());
			stmt.setString(49,entidadeNova.getTurmapref());
			stmt.setString(50,entidadeNova.getCcm());
			stmt.setString(51,entidadeNova.getMnemonico());
			stmt.setString(52,entidadeNova.getOutra_faculdade());
			// Same BigDecimal conversion as slot 20, applied to the new bank value.
			stmt.setBigDecimal(53,entidadeNova.getBanco()!=null?new BigDecimal(entidadeNova.getBanco().shortValue()):null);
			stmt.setString(54,entidadeNova.getAgencia());
			stmt.setString(55,entidadeNova.getConta_banco());
			stmt.setString(56,entidadeNova.getTitular());
			stmt.setString(57,entidadeNova.getWeb_site());
			stmt.setString(58,entidadeNova.getInep_faculdade());
			stmt.setString(59,entidadeNova.getInscr_estadual());
			stmt.setString(60,entidadeNova.getMarca());
			stmt.setString(61,entidadeNova.getGrupo());
			// Same Timestamp conversion as slot 29, applied to the new row's stamp.
			stmt.setTimestamp(62,entidadeNova.getStamp_atualizacao()!=null?
	                                   new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()):null);
			stmt.setString(63,entidadeNova.getNucleo());
			stmt.setString(64,entidadeNova.getSetor());
			stmt.setString(65,entidadeNova.getTipo());
			stmt.setString(66,entidadeNova.getDependencia_adm());
			stmt.setString(67,entidadeNova.getClassificacao());

			// Slot 1 returns the message; slots 2 to 34 stay input-only because the old row is not
			// read back.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			// Slots 35 to 67 become INOUT so the procedure's version of the new row can be read
			// after execute; the types mirror those of the single-row calls, with CHAR at 49,
			// NUMERIC at 53 and TIMESTAMP at 62.
			stmt.registerOutParameter(35,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(44,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(46,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49,java.sql.Types.CHAR);
			stmt.registerOutParameter(50,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(51,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(54,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(55,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(56,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(57,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(58,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(59,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(60,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(61,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(62,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(63,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(64,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(65,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(66,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(67,java.sql.Types.VARCHAR);

			stmt.execute();

			// Every field of entidadeNova is overwritten from slots 35 to 67, its code at 35
			// included, whether or not the procedure changed it.
			erro = stmt.getString(1);
			entidadeNova.setUnidade_ens(stmt.getString(35));
			entidadeNova.setNome_comp(stmt.getString(36));
			entidadeNova.setNome_abrev(stmt.getString(37));
			entidadeNova.setEndereco(stmt.getString(38));
			entidadeNova.setEnd_num(stmt.getString(39));
			entidadeNova.setEnd_compl(stmt.getString(40));
			entidadeNova.setBairro(stmt.getString(41));
			entidadeNova.setMunicipio(stmt.getString(42));
			entidadeNova.setCep(stmt.getString(43));
			entidadeNova.setCaixa_postal(stmt.getString(44));
			entidadeNova.setFone(stmt.getString(45));
			entidadeNova.setFax(stmt.getString(46));
			entidadeNova.setCgc(stmt.getString(47));
			entidadeNova.setE_mail(stmt.getString(48));
			entidadeNova.setTurmapref(stmt.getString(49));
			entidadeNova.setCcm(stmt.getString(50));
			entidadeNova.setMnemonico(stmt.getString(51));
			entidadeNova.setOutra_faculdade(stmt.getString(52));
			// As with parameter 20 in the insert call, SQL NULL reads as null here.
			entidadeNova.setBanco(stmt.getObject(53) == null ? null : stmt.getShort(53));
			entidadeNova.setAgencia(stmt.getString(54));
			entidadeNova.setConta_banco(stmt.getString(55));
			entidadeNova.setTitular(stmt.getString(56));
			entidadeNova.setWeb_site(stmt.getString(57));
			entidadeNova.setInep_faculdade(stmt.getString(58));
			entidadeNova.setInscr_estadual(stmt.getString(59));
			entidadeNova.setMarca(stmt.getString(60));
			entidadeNova.setGrupo(stmt.getString(61));
			// Slot 62 comes back as java.sql.Timestamp, the same way slot 29 does in executePrI.
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(62));
			entidadeNova.setNucleo(stmt.getString(63));
			entidadeNova.setSetor(stmt.getString(64));
			entidadeNova.setTipo(stmt.getString(65));
			entidadeNova.setDependencia_adm(stmt.getString(66));
			entidadeNova.setClassificacao(stmt.getString(67));
			// The message from slot 1 is returned unchanged; entidadeVelha is untouched by this
			// call.
			return erro;

		} catch (SQLException e) {
			// Error handling matches executePrI: the message is wrapped in
			// TechneApplicationException whatever the code.
			if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
     }

	///////////////////////////////////////////////////////////////////////////////
	// Métodos de chamada à Procedure/Trigger: PoU / PrD / PoD
	///////////////////////////////////////////////////////////////////////////////

	@Override
	protected String executePoU(Ly_unidade_ensino entidadeNova, Ly_unidade_ensino entidadeVelha)
	{
		// Runs the after-update procedure; returns null without touching the connection when
		// existeEP reports it missing.
		if (!existeEP("a_APoU_LY_UNIDADE_ENSINO")) return null;
		// The connection is borrowed from the repository and left open; only the statement is
		// closed by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// 67 placeholders. Parameter 1 is the message slot. Parameters 2 to 34 hold the old
			// row and 35 to 67 the new row, both in the same column order. Letting one half drift
			// out of step pairs values with the wrong columns without any error.
			// Parameter 1 is sent as NULL and registered as an output below. The procedure
			// receives an empty message and returns its result through the same slot.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getUnidade_ens());
			stmt.setString(3, entidadeVelha.getNome_comp());
			stmt.setString(4, entidadeVelha.getNome_abrev());
			stmt.setString(5, entidadeVelha.getEndereco());
			stmt.setString(6, entidadeVelha.getEnd_num());
			stmt.setString(7, entidadeVelha.getEnd_compl());
			stmt.setString(8, entidadeVelha.getBairro());
			stmt.setString(9, entidadeVelha.getMunicipio());
			stmt.setString(10, entidadeVelha.getCep());
			stmt.setString(11, entidadeVelha.getCaixa_postal());
			stmt.setString(12, entidadeVelha.getFone());
			stmt.setString(13, entidadeVelha.getFax());
			stmt.setString(14, entidadeVelha.getCgc());
			stmt.setString(15, entidadeVelha.getE_mail());
			stmt.setString(16, entidadeVelha.getTurmapref());
			stmt.setString(17, entidadeVelha.getCcm());
			stmt.setString(18, entidadeVelha.getMnemonico());
			stmt.setString(19, entidadeVelha.getOutra_faculdade());
			stmt.setBigDecimal(20, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(21, entidadeVelha.getAgencia());
			stmt.setString(22, entidadeVelha.getConta_banco());
			stmt.setString(23, entidadeVelha.getTitular());
			stmt.setString(24, entidadeVelha.getWeb_site());
			stmt.setString(25, entidadeVelha.getInep_faculdade());
			stmt.setString(26, entidadeVelha.getInscr_estadual());
			stmt.setString(27, entidadeVelha.getMarca());
			stmt.setString(28, entidadeVelha.getGrupo());
			// The timestamp's millisecond value is wrapped in java.sql.Timestamp and bound with its
			// time of day; null is passed as SQL NULL.
			stmt.setTimestamp(29, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(30, entidadeVelha.getNucleo());
			stmt.setString(31, entidadeVelha.getSetor());
			stmt.setString(32, entidadeVelha.getTipo());
			stmt.setString(33, entidadeVelha.getDependencia_adm());
			stmt.setString(34, entidadeVelha.getClassificacao());
			stmt.setString(35, entidadeNova.getUnidade_ens());
			stmt.setString(36, entidadeNova.getNome_comp());
			stmt.setString(37, entidadeNova.getNome_abrev());
			stmt.setString(38, entidadeNova.getEndereco());
			stmt.setString(39, entidadeNova.getEnd_num());
			stmt.setString(40, entidadeNova.getEnd_compl());
			stmt.setString(41, entidadeNova.getBairro());
			stmt.setString(42, entidadeNova.getMunicipio());
			stmt.setString(43, entidadeNova.getCep());
			stmt.setString(44, entidadeNova.getCaixa_postal());
			stmt.setString(45, entidadeNova.getFone());
			stmt.setString(46, entidadeNova.getFax());
			stmt.setString(47, entidadeNova.getCgc());
			stmt.setString(48, entidadeNova.getE_mail());
			stmt.setString(49, entidadeNova.getTurmapref());
			stmt.setString(50, entidadeNova.getCcm());
			stmt.setString(51, entidadeNova.getMnemonico());
			stmt.setString(52, entidadeNova.getOutra_faculdade());
			stmt.setBigDecimal(53, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(54, entidadeNova.getAgencia());
			stmt.setString(55, entidadeNova.getConta_banco());
			stmt.setString(56, entidadeNova.getTitular());
			stmt.setString(57, entidadeNova.getWeb_site());
			stmt.setString(58, entidadeNova.getInep_faculdade());
			stmt.setString(59, entidadeNova.getInscr_estadual());
			stmt.setString(60, entidadeNova.getMarca());
			stmt.setString(61, entidadeNova.getGrupo());
			stmt.setTimestamp(62, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(63, entidadeNova.getNucleo());
			stmt.setString(64, entidadeNova.getSetor());
			stmt.setString(65, entidadeNova.getTipo());
			stmt.setString(66, entidadeNova.getDependencia_adm());
			stmt.setString(67, entidadeNova.getClassificacao());

			// Only the message slot is an output; unlike executePrU, neither row is read back, so
			// both entities leave this call unchanged.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// erro is assigned inside the try and returned after the catch; the catch always
			// throws, so that return is reached only on success.
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			// Both paths carry the SQLException's message into a TechneApplicationException.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

			return erro;
	}

	/**
	 * Runs the before-delete procedure with the single-row 34-slot layout. All slots are INOUT and
	 * copied back after execute, so the procedure can change any field of entidade, its unit code
	 * included.
	 */
	@Override
	protected String executePrD(Ly_unidade_ensino entidade)
	{
		// An absent procedure returns null and leaves entidade as it was.
		if (!existeEP("a_APrD_LY_UNIDADE_ENSINO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 34 question marks: the message slot plus the 33 columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUnidade_ens());
			stmt.setString(3, entidade.getNome_comp());
			stmt.setString(4, entidade.getNome_abrev());
			stmt.setString(5, entidade.getEndereco());
			stmt.setString(6, entidade.getEnd_num());
			stmt.setString(7, entidade.getEnd_compl());
			stmt.setString(8, entidade.getBairro());
			stmt.setString(9, entidade.getMunicipio());
			stmt.setString(10, entidade.getCep());
			stmt.setString(11, entidade.getCaixa_postal());
			stmt.setString(12, entidade.getFone());
			stmt.setString(13, entidade.getFax());
			stmt.setString(14, entidade.getCgc());
			stmt.setString(15, entidade.getE_mail());
			stmt.setString(16, entidade.getTurmapref());
			stmt.setString(17, entidade.getCcm());
			stmt.setString(18, entidade.getMnemonico());
			stmt.setString(19, entidade.getOutra_faculdade());
			stmt.setBigDecimal(20, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getTitular());
			stmt.setString(24, entidade.getWeb_site());
			stmt.setString(25, entidade.getInep_faculdade());
			stmt.setString(26, entidade.getInscr_estadual());
			stmt.setString(27, entidade.getMarca());
			stmt.setString(28, entidade.getGrupo());
			stmt.setTimestamp(29, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(30, entidade.getNucleo());
			stmt.setString(31, entidade.getSetor());
			stmt.setString(32, entidade.getTipo());
			stmt.setString(33, entidade.getDependencia_adm());
			stmt.setString(34, entidade.getClassificacao());

			// Every slot is registered so the whole row can be read back; the types follow
			// executePrI: CHAR for 16, NUMERIC for 20, TIMESTAMP for 29, VARCHAR elsewhere.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.CHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.TIMESTAMP);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);

			stmt.execute();

			// After execute, slot 1 is the message and slots 2 to 34 overwrite every field of
			// entidade in column order.
			erro = stmt.getString(1);
			entidade.setUnidade_ens(stmt.getString(2));
			entidade.setNome_comp(stmt.getString(3));
			entidade.setNome_abrev(stmt.getString(4));
			entidade.setEndereco(stmt.getString(5));
			entidade.setEnd_num(stmt.getString(6));
			entidade.setEnd_compl(stmt.getString(7));
			entidade.setBairro(stmt.getString(8));
			entidade.setMunicipio(stmt.getString(9));
			entidade.setCep(stmt.getString(10));
			entidade.setCaixa_postal(stmt.getString(11));
			entidade.setFone(stmt.getString(12));
			entidade.setFax(stmt.getString(13));
			entidade.setCgc(stmt.getString(14));
			entidade.setE_mail(stmt.getString(15));
			entidade.setTurmapref(stmt.getString(16));
			entidade.setCcm(stmt.getString(17));
			entidade.setMnemonico(stmt.getString(18));
			entidade.setOutra_faculdade(stmt.getString(19));
			// getObject is checked before getShort, so a bank that goes in as null comes back as
			// null.
			entidade.setBanco(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidade.setAgencia(stmt.getString(21));
			entidade.setConta_banco(stmt.getString(22));
			entidade.setTitular(stmt.getString(23));
			entidade.setWeb_site(stmt.getString(24));
			entidade.setInep_faculdade(stmt.getString(25));
			entidade.setInscr_estadual(stmt.getString(26));
			entidade.setMarca(stmt.getString(27));
			entidade.setGrupo(stmt.getString(28));
			// Slot 29 returns as java.sql.Timestamp, replacing the entity's stamp value.
			entidade.setStamp_atualizacao(stmt.getTimestamp(29));
			entidade.setNucleo(stmt.getString(30));
			entidade.setSetor(stmt.getString(31));
			entidade.setTipo(stmt.getString(32));
			entidade.setDependencia_adm(stmt.getString(33));
			entidade.setClassificacao(stmt.getString(34));
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

			// Reached only when execute succeeded; the value is the procedure's message or null.
			return erro;
	}

	/**
	 * Runs the after-delete procedure with the 34-slot single-row layout; only the message is read
	 * back, so entidade is not modified.
	 */
	@Override
	protected String executePoD(Ly_unidade_ensino entidade)
	{
		// With no a_APoD_LY_UNIDADE_ENSINO procedure, null is returned before any statement is
		// prepared.
		if (!existeEP("a_APoD_LY_UNIDADE_ENSINO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUnidade_ens());
			stmt.setString(3, entidade.getNome_comp());
			stmt.setString(4, entidade.getNome_abrev());
			stmt.setString(5, entidade.getEndereco());
			stmt.setString(6, entidade.getEnd_num());
			stmt.setString(7, entidade.getEnd_compl());
			stmt.setString(8, entidade.getBairro());
			stmt.setString(9, entidade.getMunicipio());
			stmt.setString(10, entidade.getCep());
			stmt.setString(11, entidade.getCaixa_postal());
			stmt.setString(12, entidade.getFone());
			stmt.setString(13, entidade.getFax());
			stmt.setString(14, entidade.getCgc());
			stmt.setString(15, entidade.getE_mail());
			stmt.setString(16, entidade.getTurmapref());
			stmt.setString(17, entidade.getCcm());
			stmt.setString(18, entidade.getMnemonico());
			stmt.setString(19, entidade.getOutra_faculdade());
			stmt.setBigDecimal(20, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getTitular());
			stmt.setString(24, entidade.getWeb_site());
			stmt.setString(25, entidade.getInep_faculdade());
			stmt.setString(26, entidade.getInscr_estadual());
			stmt.setString(27, entidade.getMarca());
			stmt.setString(28, entidade.getGrupo());
			stmt.setTimestamp(29, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(30, entidade.getNucleo());
			stmt.setString(31, entidade.getSetor());
			stmt.setString(32, entidade.getTipo());
			stmt.setString(33, entidade.getDependencia_adm());
			stmt.setString(34, entidade.getClassificacao());

			// Only slot 1 is an output; slots 2 to 34 are input-only here.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// The message is the only value taken from the procedure.
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

			// Reached only on success, since the catch always throws; null means the procedure set
			// no message.
			return erro;
	}
}

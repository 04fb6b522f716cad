/*
 * Validates writes to LY_NOTAS_VEST rows and runs optional stored routines around them, building
 * on the generic ServicoDAO flow. It supplies the table name, a nine-column description and the
 * message text for each failure. validarCampos runs validarNull and then validarTamanhoCampos on
 * the entities an operation involves. validarPrimaryKey and validarForeignKey then test the key
 * and the LY_CANDIDATO and LY_PROVA_CONCURSO references against stored rows, and every failure
 * raises LyceumException with text from getErrorMessage. The six executeP* methods call routines
 * before and after insert, update and delete, and the "before" ones copy the returned values back
 * into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_notas_vest;

/**
 * Declared abstract, so it is used through a subclass; the generic argument ties every entity
 * parameter below to Ly_notas_vest.
 */
public abstract class ServicoNotasVestDAOBase extends ServicoDAO<Ly_notas_vest> {

    /**
     * The routine names and SQL in this class spell the table name out, so they do not follow a
     * change to this value.
     */
    public String getTabela() {
        return "LY_NOTAS_VEST";
    }

    /**
     * Recupera a definição de colunas da tabela NotasVest associada ao sistema.
     *
     * <p>Cada linha da lista representa uma coluna e é composta por:</p>
     * <ul>
     * <li>nomeColuna: nome da coluna</li>
     * <li>tipoColuna: Tipo da coluna</li>
     * <li>tamanhoColuna: Tamanho da coluna</li>
     * </ul>
     *
     * @return a lista com os detalhes da coluna da tabela
     */
    public List<DataMap> getDefinicaoColunas() {
        // A new list is built on every call, so a caller may change it without affecting later
        // calls. The entry order matches the order the routine calls bind the fields: parameters 2
        // to 10, and 11 to 19 in the update routines. A column added or moved here must be moved
        // there too. The sizes match the limits enforced in validarTamanhoCampos.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap concurso = new DataMap();
        concurso.put("nomeColuna", "CONCURSO");
        concurso.put("tipoColuna", "T_CODIGO");
        concurso.put("tamanhoColuna", 20);
        listaColunas.add(concurso);

        DataMap candidato = new DataMap();
        candidato.put("nomeColuna", "CANDIDATO");
        candidato.put("tipoColuna", "T_CODIGO");
        candidato.put("tamanhoColuna", 20);
        listaColunas.add(candidato);

        DataMap area = new DataMap();
        area.put("nomeColuna", "AREA");
        area.put("tipoColuna", "T_CODIGO");
        area.put("tamanhoColuna", 20);
        listaColunas.add(area);

        DataMap provavest = new DataMap();
        provavest.put("nomeColuna", "PROVAVEST");
        provavest.put("tipoColuna", "T_CODIGO");
        provavest.put("tamanhoColuna", 20);
        listaColunas.add(provavest);

        // Size 10 is checked as a count of significant digits after rounding to two decimal
        // places, not as a character count.
        DataMap nota_bruta = new DataMap();
        nota_bruta.put("nomeColuna", "NOTA_BRUTA");
        nota_bruta.put("tipoColuna", "T_DECIMAL_MEDIO");
        nota_bruta.put("tamanhoColuna", 10);
        listaColunas.add(nota_bruta);

        DataMap nota_padronizada = new DataMap();
        nota_padronizada.put("nomeColuna", "NOTA_PADRONIZADA");
        // Stored as a text type, so its limit of 15 is a character count on the string value.
        nota_padronizada.put("tipoColuna", "T_ALFASMALL");
        nota_padronizada.put("tamanhoColuna", 15);
        listaColunas.add(nota_padronizada);

        // Size 3 is checked against the length of the value's decimal text, so it limits digits
        // rather than magnitude directly.
        DataMap no_questoes_obj = new DataMap();
        no_questoes_obj.put("nomeColuna", "NO_QUESTOES_OBJ");
        no_questoes_obj.put("tipoColuna", "T_NUMERO_PEQUENO");
        no_questoes_obj.put("tamanhoColuna", 3);
        listaColunas.add(no_questoes_obj);

        DataMap no_questoes_dissert = new DataMap();
        no_questoes_dissert.put("nomeColuna", "NO_QUESTOES_DISSERT");
        // Typed as a decimal like NOTA_BRUTA, unlike the other count column, and bound and read as
        // BigDecimal in the routine calls.
        no_questoes_dissert.put("tipoColuna", "T_DECIMAL_MEDIO");
        no_questoes_dissert.put("tamanhoColuna", 10);
        listaColunas.add(no_questoes_dissert);

        DataMap etapa = new DataMap();
        etapa.put("nomeColuna", "ETAPA");
        etapa.put("tipoColuna", "T_CODIGO");
        etapa.put("tamanhoColuna", 20);
        listaColunas.add(etapa);

        return listaColunas;
    }

    /**
     * Turns a message key into display text. For a known key, MensagemLyceum is consulted first,
     * and the built-in Portuguese text is used only when that lookup returns the key itself, which
     * is treated as "no entry". A null key throws NullPointerException at the first equals.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_notas_vest.cadastro.campo.concurso.nao.informado")) {
            // A result different from the key means an entry exists; it is fetched a second time
            // to be returned. An equal result falls through to the default text.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo concurso não informado.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.tamanho.campo.concurso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo concurso não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.campo.candidato.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo candidato não informado.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.tamanho.campo.candidato.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo candidato não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.campo.area.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo area não informado.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.tamanho.campo.area.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo area não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.campo.provavest.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo provavest não informado.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.tamanho.campo.provavest.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo provavest não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.tamanho.campo.nota_bruta.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nota_bruta não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.precisao.campo.nota_bruta.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo nota_bruta não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.tamanho.campo.nota_padronizada.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nota_padronizada não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.tamanho.campo.no_questoes_obj.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo no_questoes_obj não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.tamanho.campo.no_questoes_dissert.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo no_questoes_dissert não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.precisao.campo.no_questoes_dissert.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo no_questoes_dissert não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.campo.etapa.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo etapa não informado.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.tamanho.campo.etapa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo etapa não permitido.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.notasvest.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "NotasVest não cadastrado.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.notasvest.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "NotasVest já cadastrado.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.notasvest")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Candidato associado a NotasVest.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.notasvest")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Candidato associado a NotasVest.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.insercao.nao.permitida.nao.existe.provaconcurso.associado.a.notasvest")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe ProvaConcurso associado a NotasVest.";
        } else if (chave.equals("lyceum.ly_notas_vest.cadastro.alteracao.nao.permitida.nao.existe.provaconcurso.associado.a.notasvest")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe ProvaConcurso associado a NotasVest.";
        }
        // Any other key, including one built for an operation with no branch above, comes back as
        // given, so the caller gets the raw key as its message.
        return chave;
    }

    /**
     * Verifica se os campos obrigatórios de NotasVest foram informados.
     *
     * @param entidade a entidade a ser usada na validação dos campos
     * @param validaIdentity não usado nas validações desta tabela
     */
    protected void validarNull(Ly_notas_vest entidade, boolean validaIdentity) {

        // Checks run in this order and stop at the first missing field, so one call reports at
        // most one message. The validaIdentity flag is not read anywhere in the body.
        if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.campo.concurso.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getCandidato())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.campo.candidato.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getArea())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.campo.area.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getProvavest())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.campo.provavest.nao.informado"));
        }

        // Unlike the four fields above, etapa is only compared with null, so an empty string
        // passes this method.
        if (entidade.getEtapa() == null) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.campo.etapa.nao.informado"));
        }
    }

    /**
     * Valida o tamanho dos campos de NotasVest conforme a definição das colunas.
     *
     * @param entidade a entidade a ser usada na validação dos campos
     */
    protected void validarTamanhoCampos(Ly_notas_vest entidade) {

        // Null values skip the length tests, since presence is validarNull's concern. A
        // 20-character concurso passes and a 21-character one fails; the same limit of 20 applies
        // to candidato, area, provavest and etapa.
        if (entidade.getConcurso() != null && (entidade.getConcurso().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.tamanho.campo.concurso.nao.permitido"));
        }

        if (entidade.getCandidato() != null && (entidade.getCandidato().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.tamanho.campo.candidato.nao.permitido"));
        }

        if (entidade.getArea() != null && (entidade.getArea().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.tamanho.campo.area.nao.permitido"));
        }

        if (entidade.getProvavest() != null && (entidade.getProvavest().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.tamanho.campo.provavest.nao.permitido"));
        }

        // The value is rounded to two places with HALF_UP and its trailing zeros are stripped;
        // then its precision may not exceed 10. For example, 1234567890.1 becomes 1234567890.10
        // and then 1234567890.1, precision 11, and fails. 12345678.905 rounds to 12345678.91,
        // precision 10, and passes. 100.00 strips to 1E+2, precision 1.
        BigDecimal number = entidade.getNota_bruta();
        if (!Validacoes.ehNullOuVazio(number)) {
            // Only the local variable holds the rounded value; the entity keeps its original value
            // with all its decimals.
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.tamanho.campo.nota_bruta.nao.permitido"));
            }
        }

        if (entidade.getNota_padronizada() != null && (entidade.getNota_padronizada().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.tamanho.campo.nota_padronizada.nao.permitido"));
        }

        // The limit applies to the decimal text: 999 passes and 1000 fails, and a minus sign
        // counts as a character, so -99 passes and -100 fails.
        if (entidade.getNo_questoes_obj() != null && (entidade.getNo_questoes_obj().toString().length() > 3)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.tamanho.campo.no_questoes_obj.nao.permitido"));
        }

        // The local variable is reused and the same rounding and precision rule applies, so
        // 1234567890.1 fails here too.
        number = entidade.getNo_questoes_dissert();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.tamanho.campo.no_questoes_dissert.nao.permitido"));
            }
        }

        if (entidade.getEtapa() != null && (entidade.getEtapa().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.tamanho.campo.etapa.nao.permitido"));
        }
    }

    @Override
    protected void validarCampos(Ly_notas_vest entidadeVelha, Ly_notas_vest entidadeNova,
            OperacaoDAO operacao) {

        // On insert only the new entity is checked, since there is no old row yet.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On delete only the old entity is checked, since no new values exist.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update both entities are checked, new first, so a bad new value is reported
            // before any problem in the old row. An operation value matching no branch checks
            // nothing.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override
    protected void validarPrimaryKey(Ly_notas_vest entidadeVelha, Ly_notas_vest entidadeNova,
            OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // A delete needs a non-null key that is already stored; failing either condition
            // reports "não cadastrado".
            if (!(entidadeVelha.getPK() != null
                    && getRepositorio().existePK(entidadeVelha.getPK(), Ly_notas_vest.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.notasvest.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {

            // On update the new entity's key is the one tested: null passes, and a non-null key
            // must already exist. An update that moves the key to a combination not yet stored
            // therefore fails with "não cadastrado", even though the old row exists.
            if (!(entidadeNova.getPK() == null
                    || getRepositorio().existePK(entidadeNova.getPK(), Ly_notas_vest.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.notasvest.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {

            // On insert a null key passes, and a non-null key fails only if it is already stored,
            // which reports "já cadastrado".
            if (!(entidadeNova.getPK() == null
                    || !getRepositorio().existePK(entidadeNova.getPK(), Ly_notas_vest.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro.notasvest.ja.cadastrado"));
            }
        }
    }

    /**
     * Valida a manutenção na chave estrangeira FK_LY_NOTAS_CAND_NOTA_LY_CANDI.
     * @param entidadeVelha a entidade com os valores antigos
     * @param entidadeNova a entidade com os novos valores
     * @param operacao a operacao a ser realizada
     */
    protected void validarForeignKeyFkLyNotasCandNotaLyCandi(Ly_notas_vest entidadeVelha, Ly_notas_vest entidadeNova,
            OperacaoDAO operacao) {

        // Only insert and update are tested, so a delete never reaches the query. A null candidato
        // or concurso skips the reference test here.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCandidato() == null || entidadeNova.getConcurso() == null) {
                return;
            }
            // Se for uma alteração de registro, teste se campos chave para o relacionamento foram alterados.
            // Se não houve alteração nesses campos, não faça a validação, apenas retorne.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getCandidato().equals(entidadeVelha.getCandidato())
                    && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) {
                return;
            }
            // Reached on insert, or on update when either field differs from the old row. Because
            // equals is called on the new value, a null old value counts as different and the
            // query runs.
            String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO "
                    + "WHERE  LY_CANDIDATO.CANDIDATO = :candidato "
                    + " AND  LY_CANDIDATO.CONCURSO = :concurso ";
            // The named parameters come from the new entity, so the test is on the values being
            // written. The query only needs to know whether a matching row exists, and DISTINCT 1
            // returns at most one row.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("candidato", entidadeNova.getCandidato());
            params.put("concurso", entidadeNova.getConcurso());
            // The message key carries the operation text in lower case. For example, an operation
            // printing as INSERCAO builds the "insercao.nao.permitida...candidato" key handled in
            // getErrorMessage.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.candidato.associado.a.notasvest"));
            }
        }
    }

    /**
     * Valida a manutenção na chave estrangeira FK_LY_NOTAS_PROVACONC_LY_PROVA.
     * @param entidadeVelha a entidade com os valores antigos
     * @param entidadeNova a entidade com os novos valores
     * @param operacao a operacao a ser realizada
     */
    protected void validarForeignKeyFkLyNotasProvaconcLyProva(Ly_notas_vest entidadeVelha, Ly_notas_vest entidadeNova,
            OperacaoDAO operacao) {

        // The same pattern applies over four fields that must all match one LY_PROVA_CONCURSO row.
        // A null in any of them skips the test.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getProvavest() == null || entidadeNova.getConcurso() == null
                    || entidadeNova.getEtapa() == null || entidadeNova.getArea() == null) {
                return;
            }
            // Se for uma alteração de registro, teste se campos chave para o relacionamento foram alterados.
            // Se não houve alteração nesses campos, não faça a validação, apenas retorne.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getProvavest().equals(entidadeVelha.getProvavest())
                    && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())
                    && entidadeNova.getEtapa().equals(entidadeVelha.getEtapa())
                    && entidadeNova.getArea().equals(entidadeVelha.getArea())) {
                return;
            }
            // On update this query runs when at least one of the four fields differs from the old
            // row, with null old values counting as different.
            String query = " SELECT DISTINCT 1 FROM LY_PROVA_CONCURSO "
                    + "WHERE  LY_PROVA_CONCURSO.PROVAVEST = :provavest "
                    + " AND  LY_PROVA_CONCURSO.CONCURSO = :concurso "
                    + " AND  LY_PROVA_CONCURSO.ETAPA = :etapa "
                    + " AND  LY_PROVA_CONCURSO.AREA = :area ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("provavest", entidadeNova.getProvavest());
            params.put("concurso", entidadeNova.getConcurso());
            params.put("etapa", entidadeNova.getEtapa());
            params.put("area", entidadeNova.getArea());
            // The key is built from the operation text as in the candidate check, ending in the
            // provaconcurso suffix.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_notas_vest.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.provaconcurso.associado.a.notasvest"));
            }
        }
    }

    @Override
    protected void validarForeignKey(Ly_notas_vest entidadeVelha, Ly_notas_vest entidadeNova, OperacaoDAO operacao) {
        // The candidate reference is tested first. Each check throws on failure, so a row failing
        // both reports only the candidate message.
        validarForeignKeyFkLyNotasCandNotaLyCandi(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyNotasProvaconcLyProva(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Executa a rotina a_APrI_LY_NOTAS_VEST, do evento "Antes da Inserção" na
     * tabela LY_NOTAS_VEST, e copia para a entidade os valores devolvidos.
     *
     * @param entidade a entidade a ser usada na chamada.
     * @return null se a rotina não existir; senão o texto devolvido no primeiro parâmetro
     */
    @Override
    protected String executePrI(Ly_notas_vest entidade) {
        // The routine is optional: when existeEP reports it absent, no database call is made and
        // null is returned, which the Javadoc separates from the routine's own message.
        if (!existeEP("a_APrI_LY_NOTAS_VEST")) {
            return null;
        }
        // The connection comes from the repository and is left open here. Only the statement is
        // closed, by try-with-resources.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_NOTAS_VEST(?,?,?,?,?,?,?,?,?,?)}")) {
            // The parameter order is fixed by the routine. Parameter 1 is the returned message,
            // and parameters 2 to 10 follow the column order of getDefinicaoColunas. All ten are
            // read back, so the routine can rewrite the row before it is inserted.
            // Parameter 1 carries no input. It is sent as null and read back as the routine's
            // message.
            stmt.setString(1, null);
            // Parameters 2 to 10 take the entity's current values in the getDefinicaoColunas
            // order.
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getArea());
            stmt.setString(5, entidade.getProvavest());
            stmt.setBigDecimal(6, entidade.getNota_bruta());
            stmt.setString(7, entidade.getNota_padronizada());
            // The short count is sent as a BigDecimal, in line with the NUMERIC type registered
            // for parameter 8 below; a null count stays null, and 45 is sent as BigDecimal 45.
            stmt.setBigDecimal(8, entidade.getNo_questoes_obj() != null ? new BigDecimal(entidade.getNo_questoes_obj().shortValue()) : null);
            stmt.setBigDecimal(9, entidade.getNo_questoes_dissert());
            stmt.setString(10, entidade.getEtapa());
            // Registering parameters already set as inputs makes them INOUT. The types follow the
            // column kinds: VARCHAR for codes and text, DECIMAL for the two decimal columns, and
            // NUMERIC for the count.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Every field is overwritten with what the routine hands back, null included, so after
            // this call the entity holds the routine's output rather than the caller's values.
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setArea(stmt.getString(4));
            entidade.setProvavest(stmt.getString(5));
            entidade.setNota_bruta(stmt.getBigDecimal(6));
            entidade.setNota_padronizada(stmt.getString(7));
            // getShort returns 0 for SQL NULL, so getObject is tested first to keep a null count
            // null instead of turning it into 0.
            entidade.setNo_questoes_obj(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setNo_questoes_dissert(stmt.getBigDecimal(9));
            entidade.setEtapa(stmt.getString(10));
            return erro;
        } catch (SQLException e) {
            // Both branches wrap only the driver's message in TechneApplicationException, so error
            // codes above and below 50000 end the same way for the caller.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Executa a rotina a_APoI_LY_NOTAS_VEST, do evento "Após a Inserção" na
     * tabela LY_NOTAS_VEST.
     *
     * @param entidade a entidade a ser usada na chamada.
     * @return null se a rotina não existir; senão o texto devolvido no primeiro parâmetro
     */
    @Override
    protected String executePoI(Ly_notas_vest entidade) {
        // Like executePrI, this returns null without a database call when the routine is absent.
        if (!existeEP("a_APoI_LY_NOTAS_VEST")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_NOTAS_VEST(?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The entity's current values are sent as plain inputs in the same order as in
            // executePrI.
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getArea());
            stmt.setString(5, entidade.getProvavest());
            stmt.setBigDecimal(6, entidade.getNota_bruta());
            stmt.setString(7, entidade.getNota_padronizada());
            stmt.setBigDecimal(8, entidade.getNo_questoes_obj() != null ? new BigDecimal(entidade.getNo_questoes_obj().shortValue()) : null);
            stmt.setBigDecimal(9, entidade.getNo_questoes_dissert());
            stmt.setString(10, entidade.getEtapa());
            // Only parameter 1 is registered as output, so the routine can return a message but
            // cannot change the entity.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Executa a rotina a_APrU_LY_NOTAS_VEST, do evento "Antes da Alteração" na
     * tabela LY_NOTAS_VEST, e copia para a entidade nova os valores devolvidos.
     *
     * @param entidadeNova a entidade com os novos valores.
     * @param entidadeVelha a entidade com os valores antigos.
     * @return null se a rotina não existir; senão o texto devolvido no primeiro parâmetro
     */
    @Override
    protected String executePrU(Ly_notas_vest entidadeNova, Ly_notas_vest entidadeVelha) {
        // The arguments come in the order (nova, velha), the reverse of the validar* methods, so
        // check the order when calling or overriding.
        if (!existeEP("a_APrU_LY_NOTAS_VEST")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_NOTAS_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Parameters 2 to 10 carry the old row and parameters 11 to 19 carry the new row, each
            // in getDefinicaoColunas order.
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCandidato());
            stmt.setString(4, entidadeVelha.getArea());
            stmt.setString(5, entidadeVelha.getProvavest());
            stmt.setBigDecimal(6, entidadeVelha.getNota_bruta());
            stmt.setString(7, entidadeVelha.getNota_padronizada());
            stmt.setBigDecimal(8, entidadeVelha.getNo_questoes_obj() != null ? new BigDecimal(entidadeVelha.getNo_questoes_obj().shortValue()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getNo_questoes_dissert());
            stmt.setString(10, entidadeVelha.getEtapa());
            stmt.setString(11, entidadeNova.getConcurso());
            stmt.setString(12, entidadeNova.getCandidato());
            stmt.setString(13, entidadeNova.getArea());
            stmt.setString(14, entidadeNova.getProvavest());
            stmt.setBigDecimal(15, entidadeNova.getNota_bruta());
            stmt.setString(16, entidadeNova.getNota_padronizada());
            stmt.setBigDecimal(17, entidadeNova.getNo_questoes_obj() != null ? new BigDecimal(entidadeNova.getNo_questoes_obj().shortValue()) : null);
            stmt.setBigDecimal(18, entidadeNova.getNo_questoes_dissert());
            stmt.setString(19, entidadeNova.getEtapa());
            // Parameters 2 to 10 are not registered as outputs, so the old values are inputs only.
            // Only 11 to 19 are INOUT and are copied back into entidadeNova, letting the routine
            // rewrite the values about to be written.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidadeNova.setConcurso(stmt.getString(11));
            entidadeNova.setCandidato(stmt.getString(12));
            entidadeNova.setArea(stmt.getString(13));
            entidadeNova.setProvavest(stmt.getString(14));
            entidadeNova.setNota_bruta(stmt.getBigDecimal(15));
            entidadeNova.setNota_padronizada(stmt.getString(16));
            // The same null guard as in executePrI, here at position 17, keeps a null count from
            // becoming 0.
            entidadeNova.setNo_questoes_obj(stmt.getObject(17) == null ? null : stmt.getShort(17));
            entidadeNova.setNo_questoes_dissert(stmt.getBigDecimal(18));
            entidadeNova.setEtapa(stmt.getString(19));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Executa a rotina a_APoU_LY_NOTAS_VEST, do evento "Após a Alteração" na
     * tabela LY_NOTAS_VEST.
     *
     * @param entidadeNova a entidade com os novos valores.
     * @param entidadeVelha a entidade com os valores antigos.
     * @return null se a rotina não existir; senão o texto devolvido no primeiro parâmetro
     */
    @Override
    protected String executePoU(Ly_notas_vest entidadeNova, Ly_notas_vest entidadeVelha) {
        // Uses the same 19-parameter layout as executePrU, old row then new row, with the same
        // (nova, velha) argument order.
        if (!existeEP("a_APoU_LY_NOTAS_VEST")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_NOTAS_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getConcurso());
            stmt.setString(3, entidadeVelha.getCandidato());
            stmt.setString(4, entidadeVelha.getArea());
            stmt.setString(5, entidadeVelha.getProvavest());
            stmt.setBigDecimal(6, entidadeVelha.getNota_bruta());
            stmt.setString(7, entidadeVelha.getNota_padronizada());
            stmt.setBigDecimal(8, entidadeVelha.getNo_questoes_obj() != null ? new BigDecimal(entidadeVelha.getNo_questoes_obj().shortValue()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getNo_questoes_dissert());
            stmt.setString(10, entidadeVelha.getEtapa());
            stmt.setString(11, entidadeNova.getConcurso());
            stmt.setString(12, entidadeNova.getCandidato());
            stmt.setString(13, entidadeNova.getArea());
            stmt.setString(14, entidadeNova.getProvavest());
            stmt.setBigDecimal(15, entidadeNova.getNota_bruta());
            stmt.setString(16, entidadeNova.getNota_padronizada());
            stmt.setBigDecimal(17, entidadeNova.getNo_questoes_obj() != null ? new BigDecimal(entidadeNova.getNo_questoes_obj().shortValue()) : null);
            stmt.setBigDecimal(18, entidadeNova.getNo_questoes_dissert());
            stmt.setString(19, entidadeNova.getEtapa());
            // Only the message parameter is an output, so neither entity is changed by this call.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Executa a rotina a_APrD_LY_NOTAS_VEST, do evento "Antes da Remoção" na
     * tabela LY_NOTAS_VEST, e copia para a entidade os valores devolvidos.
     *
     * @param entidade a entidade a ser usada na chamada.
     * @return null se a rotina não existir; senão o texto devolvido no primeiro parâmetro
     */
    @Override
    protected String executePrD(Ly_notas_vest entidade) {
        // Sends the row about to be removed, in the same ten-parameter layout as the insert
        // routines.
        if (!existeEP("a_APrD_LY_NOTAS_VEST")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_NOTAS_VEST(?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getArea());
            stmt.setString(5, entidade.getProvavest());
            stmt.setBigDecimal(6, entidade.getNota_bruta());
            stmt.setString(7, entidade.getNota_padronizada());
            stmt.setBigDecimal(8, entidade.getNo_questoes_obj() != null ? new BigDecimal(entidade.getNo_questoes_obj().shortValue()) : null);
            stmt.setBigDecimal(9, entidade.getNo_questoes_dissert());
            stmt.setString(10, entidade.getEtapa());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The entity passed in is changed in place, so code using its fields after this call
            // sees whatever the routine returned, null included.
            entidade.setConcurso(stmt.getString(2));
            entidade.setCandidato(stmt.getString(3));
            entidade.setArea(stmt.getString(4));
            entidade.setProvavest(stmt.getString(5));
            entidade.setNota_bruta(stmt.getBigDecimal(6));
            entidade.setNota_padronizada(stmt.getString(7));
            // The null guard keeps a null count null; getShort alone would give 0.
            entidade.setNo_questoes_obj(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setNo_questoes_dissert(stmt.getBigDecimal(9));
            entidade.setEtapa(stmt.getString(10));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

    /**
     * Executa a rotina a_APoD_LY_NOTAS_VEST, do evento "Após a Remoção" na
     * tabela LY_NOTAS_VEST.
     *
     * @param entidade a entidade a ser usada na chamada.
     * @return null se a rotina não existir; senão o texto devolvido no primeiro parâmetro
     */
    @Override
    protected String executePoD(Ly_notas_vest entidade) {
        // Like the other "after" routines, this sends the row's values as inputs and reads back
        // only the message in parameter 1.
        if (!existeEP("a_APoD_LY_NOTAS_VEST")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_NOTAS_VEST(?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getConcurso());
            stmt.setString(3, entidade.getCandidato());
            stmt.setString(4, entidade.getArea());
            stmt.setString(5, entidade.getProvavest());
            stmt.setBigDecimal(6, entidade.getNota_bruta());
            stmt.setString(7, entidade.getNota_padronizada());
            stmt.setBigDecimal(8, entidade.getNo_questoes_obj() != null ? new BigDecimal(entidade.getNo_questoes_obj().shortValue()) : null);
            stmt.setBigDecimal(9, entidade.getNo_questoes_dissert());
            stmt.setString(10, entidade.getEtapa());
            // Parameters 2 to 10 stay inputs, so the removed row's entity is left as it was.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }
}

/*
 * Holds the persistence rules for rows of the AY_ORCAMENTO table: a column description list, a
 * catalogue of validation messages, checks run before a row is inserted, altered or removed, and
 * calls to stored procedures around each of those writes. Every failed check throws
 * LyceumException with text from getErrorMessage, so a key built anywhere in the class needs a
 * branch there, or the raw key is shown to the user. Checks that query the database go through
 * getRepositorio() and bind named parameters from a map, and the procedure calls use that
 * repository's connection. Each procedure method first passes its procedure name to existeEP and
 * returns null without any database call when the answer is false.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.argyros.nucleo.tabela.Ay_orcamento;

/**
 * Declares no fields, so every override below works only from its arguments, getRepositorio() and
 * the message lookup; nothing is remembered between one validation or procedure call and the next.
 * Each validation hook receives an OperacaoDAO plus the old and the new entity, and reads only the
 * entity or entities that apply to that operation.
 */
public abstract class ServicoOrcamentoDAOBase extends ServicoDAO<Ay_orcamento> {

    /**
     * The same table name is also written out in the queries of validarForeignKeyOrcOrcFk and
     * validarReferenceOrcOrcFk, so a rename has to be made in all three places.
     */
    public String getTabela() {
        return "AY_ORCAMENTO";
    }

    /**
     * Builds a new list on every call, so a caller that changes the list does not affect later
     * calls. The ten entries follow the same order as slots 2 to 11 of every stored-procedure call
     * below (ano, the three dates, the two masks, orc_ano, dataval_programa and the two flags),
     * and the two have to be kept in step.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        // Every entry is built the same way: one DataMap holding the column name, the SQL type
        // name and the declared size. A column added to the table needs an entry here as well as a
        // slot in each procedure call.
        DataMap ano = new DataMap();
		ano.put("nomeColuna"	,"ANO");
		ano.put("tipoColuna"	,"numeric");
		// A size of 4 for a numeric column matches the limit validarTamanhoCampos puts on the
		// decimal text of ano. So 2024 fits, while 10000 is rejected there before any write.
		ano.put("tamanhoColuna"	,4);
        
        listaColunas.add(ano);
        
        // The datetime columns travel to and from the procedures in TIMESTAMP slots, so the time
        // of day is kept along with the date.
        DataMap data_aber = new DataMap();
		data_aber.put("nomeColuna"	,"DATA_ABER");
		data_aber.put("tipoColuna"	,"datetime");
		data_aber.put("tamanhoColuna"	,23);
        
        listaColunas.add(data_aber);
        
        DataMap data_ini = new DataMap();
		data_ini.put("nomeColuna"	,"DATA_INI");
		data_ini.put("tipoColuna"	,"datetime");
		data_ini.put("tamanhoColuna"	,23);
        
        listaColunas.add(data_ini);
        
        DataMap data_fim = new DataMap();
		data_fim.put("nomeColuna"	,"DATA_FIM");
		data_fim.put("tipoColuna"	,"datetime");
		data_fim.put("tamanhoColuna"	,23);
        
        listaColunas.add(data_fim);
        
        // The sizes 17 here and 15 for lock_numprocmask are the same character limits that
        // validarTamanhoCampos enforces on those strings, so the two places should change
        // together.
        DataMap plcontasmask = new DataMap();
		plcontasmask.put("nomeColuna"	,"PLCONTASMASK");
		plcontasmask.put("tipoColuna"	,"varchar");
		plcontasmask.put("tamanhoColuna"	,17);
        
        listaColunas.add(plcontasmask);
        
        DataMap lock_numprocmask = new DataMap();
		lock_numprocmask.put("nomeColuna"	,"LOCK_NUMPROCMASK");
		lock_numprocmask.put("tipoColuna"	,"varchar");
		lock_numprocmask.put("tamanhoColuna"	,15);
        
        listaColunas.add(lock_numprocmask);
        
        // orc_ano has ano's numeric type and size of 4 because it holds another row's ANO.
        // validarForeignKeyOrcOrcFk requires an AY_ORCAMENTO row with that ANO to exist whenever
        // orc_ano is set on insertion or alteration.
        DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna"	,"ORC_ANO");
		orc_ano.put("tipoColuna"	,"numeric");
		orc_ano.put("tamanhoColuna"	,4);
        
        listaColunas.add(orc_ano);
        
        DataMap dataval_programa = new DataMap();
		dataval_programa.put("nomeColuna"	,"DATAVAL_PROGRAMA");
		dataval_programa.put("tipoColuna"	,"datetime");
		dataval_programa.put("tamanhoColuna"	,23);
        
        listaColunas.add(dataval_programa);
        
        // The two flag columns are int-typed. The execute methods bind them as BigDecimal and
        // register them as INTEGER outputs, reading them back with getInt.
        DataMap flg_montacc = new DataMap();
		flg_montacc.put("nomeColuna"	,"flg_montacc");
		flg_montacc.put("tipoColuna"	,"int");
		flg_montacc.put("tamanhoColuna"	,10);
        
        listaColunas.add(flg_montacc);
        
        DataMap flg_saldos = new DataMap();
		flg_saldos.put("nomeColuna"	,"flg_saldos");
		flg_saldos.put("tipoColuna"	,"int");
		flg_saldos.put("tamanhoColuna"	,10);
        
        listaColunas.add(flg_saldos);
        
        return listaColunas;
    }

    //retorna o texto da mensagem de acordo com a key passada
    public String getErrorMessage(String chave) {
        // Every branch follows one rule. MensagemLyceum.get is asked for the key; when it returns
        // something other than the key itself, that text is used, otherwise the Portuguese text
        // that follows is returned. For example, if the lookup echoes
        // "lyceum.ay_orcamento.cadastro.campo.ano.nao.informado" back unchanged, the result is
        // "Campo ano não informado.". A null chave fails at once with NullPointerException, since
        // equals is called on it.
        if (chave.equals("lyceum.ay_orcamento.cadastro.campo.ano.nao.informado")) {
            // If the lookup returns null, the comparison with the key is false, the negation is
            // true, and null is returned in place of the fallback text.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ano não informado.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ano não permitido.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.campo.plcontasmask.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo plcontasmask não informado.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.tamanho.campo.plcontasmask.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo plcontasmask não permitido.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.tamanho.campo.lock_numprocmask.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo lock_numprocmask não permitido.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo orc_ano não permitido.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.tamanho.campo.flg_montacc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo flg_montacc não permitido.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.tamanho.campo.flg_saldos.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo flg_saldos não permitido.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.orcamento.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Orcamento não cadastrado.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.orcamento.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Orcamento já cadastrado.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.orcamento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Orcamento associado a Orcamento.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.nao.existe.orcamento.associado.a.orcamento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Orcamento associado a Orcamento.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.aliasevento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Aliasevento.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.aliasevento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Aliasevento.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.availdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Availdoc.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.availdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Availdoc.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.esboco")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Esboco.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.esboco")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Esboco.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.evanulev")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Evanulev.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.evanulev")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Evanulev.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.evdesbloq")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Evdesbloq.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.evdesbloq")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Evdesbloq.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Evdoc.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Evdoc.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.evento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Evento.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.evento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Evento.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.orcamento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Orcamento.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.orcamento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Orcamento.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.planocontas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Planocontas.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.planocontas")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Planocontas.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.tabcompl")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Tabcompl.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.tabcompl")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Tabcompl.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.remocao.nao.permitida.existe.orcamento.associado.a.unidgest")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe Orcamento associado a Unidgest.";
        } else if (chave.equals("lyceum.ay_orcamento.cadastro.alteracao.nao.permitida.existe.orcamento.associado.a.unidgest")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe Orcamento associado a Unidgest.";
        } else {
            return chave;
        }
    }

    /**
     * Requires ano and plcontasmask, checked in that order, so a row missing both reports only
     * ano. Both tests use Validacoes.ehNullOuVazio, so what counts as empty for each value type is
     * decided there.
     */
    protected void validarNull(Ay_orcamento entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_orcamento.cadastro.campo.ano.nao.informado"));
        }

        // Only these two fields are mandatory. The dates, lock_numprocmask, orc_ano and both flags
        // may be null at this stage.
        if (Validacoes.ehNullOuVazio(entidade.getPlcontasmask())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_orcamento.cadastro.campo.plcontasmask.nao.informado"));
        }

    }

    /**
     * Limits are measured on the value's text, not its magnitude, and null values are skipped. For
     * the required fields, absence is already handled by validarNull; for the optional fields it
     * is allowed.
     */
    protected void validarTamanhoCampos(Ay_orcamento entidade) {
        // For a numeric ano, toString gives the decimal digits: 2024 becomes "2024", four
        // characters, and passes, while 10000 has five and fails. A minus sign also counts, so
        // -999 passes and -1000 does not.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ay_orcamento.cadastro.tamanho.campo.ano.nao.permitido"));
        }

        // Strings are measured in Java chars, so plcontasmask may hold at most 17 and
        // lock_numprocmask at most 15. These are the same sizes declared in getDefinicaoColunas.
        if (entidade.getPlcontasmask() != null && entidade.getPlcontasmask().length() > 17) {
            throw new LyceumException(getErrorMessage("lyceum.ay_orcamento.cadastro.tamanho.campo.plcontasmask.nao.permitido"));
        }

        if (entidade.getLock_numprocmask() != null && entidade.getLock_numprocmask().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ay_orcamento.cadastro.tamanho.campo.lock_numprocmask.nao.permitido"));
        }

        // orc_ano is measured the same way as ano, so a referenced year can have no more
        // characters than ANO itself is allowed.
        if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ay_orcamento.cadastro.tamanho.campo.orc_ano.nao.permitido"));
        }

    }

    /**
     * The entity checked depends on the operation. Insertion checks the new row and removal the
     * old one. Alteration checks the new row first and then the old one, so a bad new value is
     * reported before any problem with the stored row. For each entity the null check runs before
     * the size check, and any other OperacaoDAO value passes with no check.
     */
    @Override
    protected void validarCampos(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * On removal the old row's key must be non-null and must exist. On alteration only a non-null
     * new key is looked up, so an alteration whose new key is null passes this method. On
     * insertion a non-null key that already exists is rejected, and a null key passes. Every
     * lookup goes through getRepositorio().existePK with Ay_orcamento.class.
     */
    @Override
    protected void validarPrimaryKey(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first with ||, so existePK is never called with a null key. A
            // null key still raises the same "não cadastrado" message as a missing one.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_orcamento.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_orcamento.cadastro.orcamento.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_orcamento.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_orcamento.cadastro.orcamento.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Here the && stops at a null key, so only a key that is present and already stored
            // can raise "já cadastrado".
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_orcamento.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_orcamento.cadastro.orcamento.ja.cadastrado"));
            }
        }
    }

   //rnull - inserção e alteração
    protected void validarForeignKeyOrcOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // orc_ano must match the ANO of some row in the same table. Removals skip this method,
        // because the row's own links are not checked when it is deleted.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null orc_ano means the row points at no other row, so there is nothing to look up.
            if (entidadeNova.getOrc_ano() == null) {
               return;
            } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())) {
               return;
            }

            // SELECT DISTINCT 1 only asks whether a matching row exists. existeRegistroSql
            // receives the SQL text together with a map that binds the named parameter :orc_ano.
            // For example, orc_ano 2023 is accepted only when some AY_ORCAMENTO row has ANO 2023.
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_ORCAMENTO");
            query.append(" WHERE ");
            query.append(" AY_ORCAMENTO.ANO = :orc_ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("orc_ano", entidadeNova.getOrc_ano());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation's lower-cased toString(). When that text is
                // "insercao" or "alteracao", the key matches a branch in getErrorMessage; any
                // other text falls through, and the raw key becomes the message.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.orcamento.associado.a.orcamento").toString()));
            }
        }
    }

    @Override
    protected void validarForeignKey(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
            // The orc_ano self-reference is the only foreign key checked. The other tables linked
            // to this one appear only as reference checks in validarReferencias.
            validarForeignKeyOrcOrcFk(entidadeVelha, entidadeNova, operacao);
    }

    //referência fraca para ay_aliasevento
    protected void validarReferenceAevaOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // Removal is refused while any AY_ALIASEVENTO row has ORC_ANO equal to the ano of the row
        // being removed. For instance, removing ano 2022 fails while such a row holds ORC_ANO
        // 2022. Insertions and alterations return at once, without a query.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_ALIASEVENTO");
            query.append(" WHERE ");
            query.append(" AY_ALIASEVENTO.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            // The bound value is the old row's ano, read from entidadeVelha, which must therefore
            // be non-null on removal. None of the reference checks reads entidadeNova.
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // A true result blocks the removal. The key's last word names the referencing
                // table, here aliasevento, so the user learns which table still holds the year.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.aliasevento").toString()));
            }
        }
    }

    //referência fraca para ay_availdoc
    protected void validarReferenceAvaildocOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // Same rule for AY_AVAILDOC. The parameter is named :ano but is compared with the child
        // column ORC_ANO, so it carries the parent's ANO, not the parent's own orc_ano.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_AVAILDOC");
            query.append(" WHERE ");
            query.append(" AY_AVAILDOC.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.availdoc").toString()));
            }
        }
    }

    //referência fraca para ay_esboco
    protected void validarReferenceEsbocoOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // AY_ESBOCO rows whose ORC_ANO equals the removed ano block the removal. Each check makes
        // its own existeRegistroSql call, so a removal costs up to eleven queries, one per table.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_ESBOCO");
            query.append(" WHERE ");
            query.append(" AY_ESBOCO.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.esboco").toString()));
            }
        }
    }

    //referência fraca para ay_evanulev
    protected void validarReferenceEvaevOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // AY_EVANULEV is checked in the same way, and the key ends in evanulev.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_EVANULEV");
            query.append(" WHERE ");
            query.append(" AY_EVANULEV.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.evanulev").toString()));
            }
        }
    }

    //referência fraca para ay_evdesbloq
    protected void validarReferenceEvdbOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // AY_EVDESBLOQ rows with ORC_ANO equal to the old ano block the removal, and the key ends
        // in evdesbloq.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_EVDESBLOQ");
            query.append(" WHERE ");
            query.append(" AY_EVDESBLOQ.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.evdesbloq").toString()));
            }
        }
    }

    //referência fraca para ay_evdoc
    protected void validarReferenceEvdOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // AY_EVDOC is checked in the same way. Note that the key suffix is evdoc, not the evento
        // used by the next method.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_EVDOC");
            query.append(" WHERE ");
            query.append(" AY_EVDOC.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.evdoc").toString()));
            }
        }
    }

    //referência fraca para ay_evento
    protected void validarReferenceEventoOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // AY_EVENTO rows that still reference the year block its removal, and the key ends in
        // evento.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_EVENTO");
            query.append(" WHERE ");
            query.append(" AY_EVENTO.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.evento").toString()));
            }
        }
    }

    //referência fraca para ay_orcamento
    protected void validarReferenceOrcOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // This is the counterpart of validarForeignKeyOrcOrcFk. That method requires the target
        // year to exist when orc_ano is set; this one refuses to remove a year while another
        // AY_ORCAMENTO row still names it in ORC_ANO.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_ORCAMENTO");
            query.append(" WHERE ");
            query.append(" AY_ORCAMENTO.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.orcamento").toString()));
            }
        }
    }

    //referência fraca para ay_planocontas
    protected void validarReferencePlcOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // AY_PLANOCONTAS rows with ORC_ANO equal to the old ano block the removal, and the key
        // ends in planocontas.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_PLANOCONTAS");
            query.append(" WHERE ");
            query.append(" AY_PLANOCONTAS.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.planocontas").toString()));
            }
        }
    }

    //referência fraca para ay_tabcompl
    protected void validarReferenceTabcomplOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // AY_TABCOMPL is checked in the same way, and the key ends in tabcompl.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_TABCOMPL");
            query.append(" WHERE ");
            query.append(" AY_TABCOMPL.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.tabcompl").toString()));
            }
        }
    }

    //referência fraca para ay_unidgest
    protected void validarReferenceUgOrcFk(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        // The last check covers AY_UNIDGEST, and the key ends in unidgest.
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder(128);
            query.append(" SELECT DISTINCT 1 FROM AY_UNIDGEST");
            query.append(" WHERE ");
            query.append(" AY_UNIDGEST.ORC_ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeVelha.getAno());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_orcamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.orcamento.associado.a.unidgest").toString()));
            }
        }
    }

    /**
     * Runs the eleven checks in a fixed order and stops at the first one that throws. When several
     * tables still reference the row, the message names AY_ALIASEVENTO first, then AY_AVAILDOC,
     * and so on down the list. For operations other than removal, every check returns without a
     * query.
     */
    @Override
    protected void validarReferencias(Ay_orcamento entidadeVelha, Ay_orcamento entidadeNova, OperacaoDAO operacao) {
        //referências fracas
        validarReferenceAevaOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceAvaildocOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceEsbocoOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceEvaevOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceEvdbOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceEvdOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceEventoOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceOrcOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferencePlcOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceTabcomplOrcFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceUgOrcFk(entidadeVelha, entidadeNova, operacao);
    }

    //EPs
    @Override
    protected String executePrI(Ay_orcamento entidade) {
        // The method returns either null, when existeEP is false for this procedure name, or
        // whatever the procedure leaves in its first slot, which may itself be null.
        if (!existeEP("a_APrI_AY_ORCAMENTO")) {
            return null;
        }
        // The try-with-resources below closes only the CallableStatement, not this connection.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The call has eleven slots. Slot 1 is the status text and slots 2 to 11 carry the row's
        // columns in getDefinicaoColunas order. Adding a column means growing the placeholder
        // list, the setters, the registrations and the reads together.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_ORCAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 is sent as NULL and registered below as a VARCHAR output, so after the call
            // it holds whatever text the procedure wrote there.
            stmt.setString(1, null);
            // Null fields are sent as SQL NULL. Dates are rebuilt as java.sql.Timestamp from their
            // millisecond value.
            stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            // Each date field is tested for null first, because getTime() would throw on a null
            // Date.
            stmt.setTimestamp(3, entidade.getData_aber() != null ? new java.sql.Timestamp(entidade.getData_aber().getTime()) : null);
            stmt.setTimestamp(4, entidade.getData_ini() != null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null);
            stmt.setTimestamp(5, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
            // String fields are passed as they are, and masks longer than the column sizes have
            // already been rejected by validarTamanhoCampos.
            stmt.setString(6, entidade.getPlcontasmask());
            stmt.setString(7, entidade.getLock_numprocmask());
            // orc_ano follows the same null guard as ano, so an unset reference reaches the
            // procedure as NULL and not as zero.
            stmt.setBigDecimal(8, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setTimestamp(9, entidade.getDataval_programa() != null ? new java.sql.Timestamp(entidade.getDataval_programa().getTime()) : null);
            stmt.setBigDecimal(10, entidade.getFlg_montacc() != null ? new BigDecimal(entidade.getFlg_montacc()) : null);
            stmt.setBigDecimal(11, entidade.getFlg_saldos() != null ? new BigDecimal(entidade.getFlg_saldos()) : null);
            // Registering slots 2 to 11 as outputs as well makes them in/out. The registered SQL
            // type of each slot decides what it returns: NUMERIC for the years, TIMESTAMP for the
            // dates, VARCHAR for the masks and INTEGER for the flags.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
            // The flags are sent as BigDecimal but registered as INTEGER, and are read back with
            // getInt.
            stmt.registerOutParameter(10, java.sql.Types.INTEGER);
            stmt.registerOutParameter(11, java.sql.Types.INTEGER);
            // Output values can only be read once execute() has returned. The status in slot 1 is
            // taken first, then the column slots are copied into entidade.
            stmt.execute();
            erro = stmt.getString(1);
            // Every in/out slot is copied back after the call, so whatever a_APrI_AY_ORCAMENTO
            // writes replaces the entity's fields. getInt returns 0 for SQL NULL, so a procedure
            // that leaves ano NULL sets it to 0; a NULL orc_ano, flg_montacc or flg_saldos stays
            // null.
            entidade.setAno(stmt.getShort(2));
            // getTimestamp returns null for a NULL slot, so a date the procedure clears becomes
            // null on the entity.
            entidade.setData_aber(stmt.getTimestamp(3));
            entidade.setData_ini(stmt.getTimestamp(4));
            entidade.setData_fim(stmt.getTimestamp(5));
            entidade.setPlcontasmask(stmt.getString(6));
            entidade.setLock_numprocmask(stmt.getString(7));
            // The getObject test is what keeps NULL apart from zero for these three fields. The
            // typed getter then converts a non-null value; for example, a NUMERIC 2023 becomes
            // short 2023.
            entidade.setOrc_ano(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setDataval_programa(stmt.getTimestamp(9));
            entidade.setFlg_montacc(stmt.getObject(10) == null ? null : stmt.getInt(10));
            entidade.setFlg_saldos(stmt.getObject(11) == null ? null : stmt.getInt(11));
        } catch (SQLException e) {
            // A SQLException from prepare, bind, execute or the reads comes out as
            // TechneApplicationException with the driver's message. If the failure happens during
            // the copy-back, entidade may already be partly overwritten.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // The returned status is the slot 1 text as read after execution.
        return erro;
    }

    @Override
    protected String executePoI(Ay_orcamento entidade) {
        // Uses the same eleven-slot layout and binding as executePrI, but only slot 1 is an
        // output. The procedure receives the entity's current values, and the entity is not
        // changed by this call.
        if (!existeEP("a_APoI_AY_ORCAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_ORCAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setTimestamp(3, entidade.getData_aber() != null ? new java.sql.Timestamp(entidade.getData_aber().getTime()) : null);
            stmt.setTimestamp(4, entidade.getData_ini() != null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null);
            stmt.setTimestamp(5, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
            stmt.setString(6, entidade.getPlcontasmask());
            stmt.setString(7, entidade.getLock_numprocmask());
            stmt.setBigDecimal(8, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setTimestamp(9, entidade.getDataval_programa() != null ? new java.sql.Timestamp(entidade.getDataval_programa().getTime()) : null);
            stmt.setBigDecimal(10, entidade.getFlg_montacc() != null ? new BigDecimal(entidade.getFlg_montacc()) : null);
            stmt.setBigDecimal(11, entidade.getFlg_saldos() != null ? new BigDecimal(entidade.getFlg_saldos()) : null);
            // Slots 2 to 11 are not registered, so they are input only and nothing in entidade is
            // read back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // Failures are rethrown as TechneApplicationException with the driver's message,
            // exactly as in executePrI.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the status text, or null when the procedure leaves slot 1 NULL.
        return erro;
    }

    @Override
    protected String executePrU(Ay_orcamento entidadeNova, Ay_orcamento entidadeVelha) {
        // The method takes the new entity first, but the procedure receives the old row in the
        // lower slots. Swapping the two arguments at a call site would put old and new values in
        // each other's slots without raising any error.
        if (!existeEP("a_APrU_AY_ORCAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Twenty-one slots. Slot 1 is the status, slots 2 to 11 the old row and slots 12 to 21 the
        // new row, each group in getDefinicaoColunas order. For example, the old ano goes to slot
        // 2 and the new ano to slot 12.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_ORCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setTimestamp(3, entidadeVelha.getData_aber() != null ? new java.sql.Timestamp(entidadeVelha.getData_aber().getTime()) : null);
            stmt.setTimestamp(4, entidadeVelha.getData_ini() != null ? new java.sql.Timestamp(entidadeVelha.getData_ini().getTime()) : null);
            stmt.setTimestamp(5, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
            stmt.setString(6, entidadeVelha.getPlcontasmask());
            stmt.setString(7, entidadeVelha.getLock_numprocmask());
            stmt.setBigDecimal(8, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
            stmt.setTimestamp(9, entidadeVelha.getDataval_programa() != null ? new java.sql.Timestamp(entidadeVelha.getDataval_programa().getTime()) : null);
            stmt.setBigDecimal(10, entidadeVelha.getFlg_montacc() != null ? new BigDecimal(entidadeVelha.getFlg_montacc()) : null);
            stmt.setBigDecimal(11, entidadeVelha.getFlg_saldos() != null ? new BigDecimal(entidadeVelha.getFlg_saldos()) : null);
            // The new-row slots repeat the old-row conversions exactly: null guards, BigDecimal
            // for the numbers and Timestamp for the dates.
            stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setTimestamp(13, entidadeNova.getData_aber() != null ? new java.sql.Timestamp(entidadeNova.getData_aber().getTime()) : null);
            stmt.setTimestamp(14, entidadeNova.getData_ini() != null ? new java.sql.Timestamp(entidadeNova.getData_ini().getTime()) : null);
            stmt.setTimestamp(15, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);
            stmt.setString(16, entidadeNova.getPlcontasmask());
            stmt.setString(17, entidadeNova.getLock_numprocmask());
            stmt.setBigDecimal(18, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
            stmt.setTimestamp(19, entidadeNova.getDataval_programa() != null ? new java.sql.Timestamp(entidadeNova.getDataval_programa().getTime()) : null);
            stmt.setBigDecimal(20, entidadeNova.getFlg_montacc() != null ? new BigDecimal(entidadeNova.getFlg_montacc()) : null);
            stmt.setBigDecimal(21, entidadeNova.getFlg_saldos() != null ? new BigDecimal(entidadeNova.getFlg_saldos()) : null);
            // Slots 2 to 11 stay input only because they are not registered. Registering slots 12
            // to 21 makes them in/out, and their types match the column order.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(20, java.sql.Types.INTEGER);
            stmt.registerOutParameter(21, java.sql.Types.INTEGER);
            stmt.execute();
            erro = stmt.getString(1);
            // Only the new-row slots are read back. The procedure can rewrite entidadeNova, but
            // entidadeVelha is never modified here. As in executePrI, a NULL ano arrives as 0 and
            // the other numeric outputs keep null.
            entidadeNova.setAno(stmt.getShort(12));
            entidadeNova.setData_aber(stmt.getTimestamp(13));
            entidadeNova.setData_ini(stmt.getTimestamp(14));
            entidadeNova.setData_fim(stmt.getTimestamp(15));
            entidadeNova.setPlcontasmask(stmt.getString(16));
            entidadeNova.setLock_numprocmask(stmt.getString(17));
            // As in executePrI, getObject separates NULL from a value, so an orc_ano cleared by
            // the procedure becomes null on entidadeNova.
            entidadeNova.setOrc_ano(stmt.getObject(18) == null ? null : stmt.getShort(18));
            entidadeNova.setDataval_programa(stmt.getTimestamp(19));
            entidadeNova.setFlg_montacc(stmt.getObject(20) == null ? null : stmt.getInt(20));
            entidadeNova.setFlg_saldos(stmt.getObject(21) == null ? null : stmt.getInt(21));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // The status text is returned to the caller unchanged.
        return erro;
    }

    @Override
    protected String executePoU(Ay_orcamento entidadeNova, Ay_orcamento entidadeVelha) {
        // Uses the same twenty-one-slot layout as executePrU, old row in slots 2 to 11 and new row
        // in slots 12 to 21. Only the status slot is registered, so neither entity is modified.
        if (!existeEP("a_APoU_AY_ORCAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_ORCAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setTimestamp(3, entidadeVelha.getData_aber() != null ? new java.sql.Timestamp(entidadeVelha.getData_aber().getTime()) : null);
            stmt.setTimestamp(4, entidadeVelha.getData_ini() != null ? new java.sql.Timestamp(entidadeVelha.getData_ini().getTime()) : null);
            stmt.setTimestamp(5, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);
            stmt.setString(6, entidadeVelha.getPlcontasmask());
            stmt.setString(7, entidadeVelha.getLock_numprocmask());
            stmt.setBigDecimal(8, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);
            stmt.setTimestamp(9, entidadeVelha.getDataval_programa() != null ? new java.sql.Timestamp(entidadeVelha.getDataval_programa().getTime()) : null);
            stmt.setBigDecimal(10, entidadeVelha.getFlg_montacc() != null ? new BigDecimal(entidadeVelha.getFlg_montacc()) : null);
            stmt.setBigDecimal(11, entidadeVelha.getFlg_saldos() != null ? new BigDecimal(entidadeVelha.getFlg_saldos()) : null);
            stmt.setBigDecimal(12, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setTimestamp(13, entidadeNova.getData_aber() != null ? new java.sql.Timestamp(entidadeNova.getData_aber().getTime()) : null);
            stmt.setTimestamp(14, entidadeNova.getData_ini() != null ? new java.sql.Timestamp(entidadeNova.getData_ini().getTime()) : null);
            stmt.setTimestamp(15, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);
            stmt.setString(16, entidadeNova.getPlcontasmask());
            stmt.setString(17, entidadeNova.getLock_numprocmask());
            stmt.setBigDecimal(18, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);
            stmt.setTimestamp(19, entidadeNova.getDataval_programa() != null ? new java.sql.Timestamp(entidadeNova.getDataval_programa().getTime()) : null);
            stmt.setBigDecimal(20, entidadeNova.getFlg_montacc() != null ? new BigDecimal(entidadeNova.getFlg_montacc()) : null);
            stmt.setBigDecimal(21, entidadeNova.getFlg_saldos() != null ? new BigDecimal(entidadeNova.getFlg_saldos()) : null);
            // Only slot 1 is registered, so the values passed in for both rows go to the procedure
            // and are never read back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the procedure's status text, or null when existeEP was false.
        return erro;
    }

    @Override
    protected String executePrD(Ay_orcamento entidade) {
        // For a removal only one entity is sent, the row being deleted. As elsewhere, a false
        // existeEP gives null with no database call.
        if (!existeEP("a_APrD_AY_ORCAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_ORCAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Same layout as a_APrI_AY_ORCAMENTO. The row's values are in/out and are copied back
            // into entidade after execution, a NULL ano arriving as 0 and the other numerics as
            // null.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setTimestamp(3, entidade.getData_aber() != null ? new java.sql.Timestamp(entidade.getData_aber().getTime()) : null);
            stmt.setTimestamp(4, entidade.getData_ini() != null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null);
            stmt.setTimestamp(5, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
            stmt.setString(6, entidade.getPlcontasmask());
            stmt.setString(7, entidade.getLock_numprocmask());
            stmt.setBigDecimal(8, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setTimestamp(9, entidade.getDataval_programa() != null ? new java.sql.Timestamp(entidade.getDataval_programa().getTime()) : null);
            stmt.setBigDecimal(10, entidade.getFlg_montacc() != null ? new BigDecimal(entidade.getFlg_montacc()) : null);
            stmt.setBigDecimal(11, entidade.getFlg_saldos() != null ? new BigDecimal(entidade.getFlg_saldos()) : null);
            // The registrations match executePrI exactly: slot 1 as VARCHAR and slots 2 to 11 with
            // their column types.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(10, java.sql.Types.INTEGER);
            stmt.registerOutParameter(11, java.sql.Types.INTEGER);
            stmt.execute();
            erro = stmt.getString(1);
            // The copy-back starts here, right after the status read. Whatever the procedure
            // leaves in the row slots replaces the values held by entidade.
            entidade.setAno(stmt.getShort(2));
            entidade.setData_aber(stmt.getTimestamp(3));
            entidade.setData_ini(stmt.getTimestamp(4));
            entidade.setData_fim(stmt.getTimestamp(5));
            entidade.setPlcontasmask(stmt.getString(6));
            entidade.setLock_numprocmask(stmt.getString(7));
            entidade.setOrc_ano(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setDataval_programa(stmt.getTimestamp(9));
            entidade.setFlg_montacc(stmt.getObject(10) == null ? null : stmt.getInt(10));
            entidade.setFlg_saldos(stmt.getObject(11) == null ? null : stmt.getInt(11));
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the status text read from slot 1.
        return erro;
    }

    @Override
    protected String executePoD(Ay_orcamento entidade) {
        // Takes the same eleven-slot input as executePrD but registers only slot 1. entidade comes
        // back unchanged, and the caller receives only the status text.
        if (!existeEP("a_APoD_AY_ORCAMENTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_ORCAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setTimestamp(3, entidade.getData_aber() != null ? new java.sql.Timestamp(entidade.getData_aber().getTime()) : null);
            stmt.setTimestamp(4, entidade.getData_ini() != null ? new java.sql.Timestamp(entidade.getData_ini().getTime()) : null);
            stmt.setTimestamp(5, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);
            stmt.setString(6, entidade.getPlcontasmask());
            stmt.setString(7, entidade.getLock_numprocmask());
            stmt.setBigDecimal(8, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);
            stmt.setTimestamp(9, entidade.getDataval_programa() != null ? new java.sql.Timestamp(entidade.getDataval_programa().getTime()) : null);
            stmt.setBigDecimal(10, entidade.getFlg_montacc() != null ? new BigDecimal(entidade.getFlg_montacc()) : null);
            stmt.setBigDecimal(11, entidade.getFlg_saldos() != null ? new BigDecimal(entidade.getFlg_saldos()) : null);
            // Without registrations for slots 2 to 11, any values the procedure writes into them
            // are not read.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // The result is null when existeEP was false, otherwise the procedure's slot 1 text, which
        // may also be null.
        return erro;
    }
}

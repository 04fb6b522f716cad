/*
 * Runs stored procedures through JDBC CallableStatements obtained from the injected Repositorio.
 * Every public overload packs its arguments in order and delegates to one of three private
 * engines: listaGenerico for paged lists, busca for the first row, and executa when results are
 * discarded. All three engines build a call string with one placeholder per argument, bind each
 * argument by its runtime type and execute the statement. The engines differ only in what they do
 * with the result set. Any SQLException is turned into a LyceumException carrying the driver's
 * message.
 */
package techne.lyceum.data;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.PartialList;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.util.Validacoes;

/**
 * The public overloads only pack their arguments and delegate, so all binding, execution and
 * paging logic lives in the private helpers below.
 */
@Service("db")
public class DBImpl
        implements DB {

    /**
     * Set through setRepositorio by Spring. It must be present before any call, because every
     * engine asks it for the statement.
     */
    private Repositorio repositorio;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * This two-argument lista is not declared by DB, so it is reachable only through the DBImpl
     * type. It always uses the default window of row 0 and at most 10000 rows.
     */
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2) {
        return listaGenerico(null, procedure, parametro1, parametro2);
    }

    @Transactional
    private List<DataMap> listaGenerico(QueryAttributes queryAttributes, String procedure, Object... params) {
        Validacoes.validarCampoObrigatorio(procedure, "Favor fornecer a procedure da consulta");

        List<Object> paramList = parametrosToList(params);
        String execStr = montaStringExec(procedure, paramList);

        try {
            CallableStatement stmt;
            stmt = repositorio.createStoredProcedure(execStr);
            adicionaParamsNoStatement(stmt, paramList);

            List<DataMap> recInit = null;
            // execute returns true only when the first result is a ResultSet. A procedure that
            // returns no rows set yields an empty list rather than null.
            boolean temRetorno = stmt.execute();
            if (temRetorno) {
                recInit = resultSetParaList(stmt.getResultSet());
            } else {
                recInit = new ArrayList<DataMap>();
            }
            stmt.close();

            int start=0;
            // This cap applies both when no QueryAttributes is given and when its count is zero or
            // less.
            int MAX_RESULTS=10000;            
            int queryLimit =MAX_RESULTS;
            // Caso sejam fornecidos os atributos da consulta
            if (queryAttributes != null) {
                start = queryAttributes.getStart();
                //Validando o start caso seja menor do que zero
                if(start < 0) {
                   start = 0;
                }
                if(start > recInit.size()) {
                   start = recInit.size();
                }
                
                queryLimit = queryAttributes.getCount();
                // A count of 0 or less means no page size was asked for. The cap then applies, so
                // count 0 on 12000 rows returns the first 10000 rows with total 12000.
                if (queryLimit <= 0) {
                    queryLimit = MAX_RESULTS;

                }
            }
            
            // Example: 25 rows with start 10 and count 5 return rows 10 to 14 with total 25.
            List recStart = recInit.subList(start, recInit.size());

            // Rows skipped plus rows after start always add up to the full row count, so total is
            // the size of the whole result, not of the page.
            int total = recStart.size() + start;
            List recs;
            // queryLimit is always positive here, so this only trims when more rows remain after
            // start than the limit allows.
            if ((queryLimit >= 0) && (recStart.size() > queryLimit)) {
                recs = recStart.subList(0, queryLimit);               
            }
            else
                recs=recStart;
            // subList returns views backed by recInit, so the page shares storage with the full
            // list that was read.
            return new PartialList(recs, start, total);
        } catch (SQLException e) {
            // The SQLException's message is passed on to the LyceumException.
            throw new LyceumException(e.getMessage());
        }

    }

    @Transactional
    private DataMap busca(String procedure, Object... params) {
        List<DataMap> listaRetorno = listaGenerico(null, procedure, params);

        if ((listaRetorno != null) && (!listaRetorno.isEmpty())) {
            //retorna somente Linha 1.
            return listaRetorno.get(0);
        } else {
            return new DataMap();
        }
    }

    @Transactional
    private void executa(String procedure, Object... params) {
        Validacoes.validarCampoObrigatorio(procedure, "Favor fornecer a procedure da consulta");

        List<Object> paramList = parametrosToList(params);
        String execStr = montaStringExec(procedure, paramList);

        try {
            CallableStatement stmt;
            stmt = repositorio.createStoredProcedure(execStr);
            adicionaParamsNoStatement(stmt, paramList);
            stmt.execute();
            stmt.close();
        } catch (SQLException e) {
            throw new LyceumException(e.getMessage());
        }
    }

    /**
     * Each lista overload forwards its arguments in order to listaGenerico. queryAttributes moves
     * to the front there because a varargs parameter must come last.
     */
    @Override
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, Object parametro9, Object parametro10, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7, parametro8, parametro9, parametro10);
    }

    @Override
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, Object parametro9, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7, parametro8, parametro9);
    }

    @Override
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7, parametro8);
    }

    @Override
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7);
    }

    @Override
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1, parametro2, parametro3, parametro4, parametro5, parametro6);
    }

    @Override
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1, parametro2, parametro3, parametro4, parametro5);
    }

    @Override
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1, parametro2, parametro3, parametro4);
    }

    @Override
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, Object parametro3, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1, parametro2, parametro3);
    }

    @Override
    public List<DataMap> lista(String procedure, Object parametro1, Object parametro2, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1, parametro2);
    }

    @Override
    public List<DataMap> lista(String procedure, Object parametro1, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure, parametro1);
    }


    @Override
    public List<DataMap> lista(String procedure, QueryAttributes queryAttributes) {
        return listaGenerico(queryAttributes, procedure);
    }




    @Override
    public DataMap busca(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, Object parametro9, Object parametro10) {
        // Passing an explicit Object[] makes Java pick the private varargs busca, because its
        // array parameter is more specific than a plain Object.
        return busca(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7, parametro8, parametro9, parametro10});
    }

    @Override
    public DataMap busca(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, Object parametro9) {
        return busca(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7, parametro8, parametro9});
    }

    @Override
    public DataMap busca(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8) {
        return busca(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7, parametro8});
    }

    @Override
    public DataMap busca(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7) {
        return busca(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7});
    }

    @Override
    public DataMap busca(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6) {
        return busca(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6});
    }

    @Override
    public DataMap busca(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5) {
        return busca(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5});
    }

    @Override
    public DataMap busca(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4) {
        return busca(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4});
    }

    @Override
    public DataMap busca(String procedure, Object parametro1, Object parametro2, Object parametro3) {
        return busca(procedure, new Object[]{parametro1, parametro2, parametro3});
    }

    @Override
    public DataMap busca(String procedure, Object parametro1, Object parametro2) {
        return busca(procedure, new Object[]{parametro1, parametro2});
    }

    @Override
    public DataMap busca(String procedure, Object parametro1) {
        // Here the explicit array matters most. A bare busca(procedure, parametro1) would resolve
        // to this same one-argument overload and call itself again.
        return busca(procedure, new Object[]{parametro1});
    }

    @Override
    public DataMap busca(String procedure) {
        // An empty array yields a call string with empty parentheses and binds nothing.
        return busca(procedure, new Object[]{});
    }

    /**
     * The executa overloads are public but not declared by DB, so callers must hold a DBImpl to
     * use them. Each one packs its arguments in order and delegates like the busca overloads.
     */
    public void executa(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, Object parametro9, Object parametro10) {
        executa(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7, parametro8, parametro9, parametro10});
    }

    public void executa(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8, Object parametro9) {
        executa(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7, parametro8, parametro9});
    }

    public void executa(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7, Object parametro8) {
        executa(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7, parametro8});
    }

    public void executa(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6, Object parametro7) {
        executa(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6, parametro7});
    }

    public void executa(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5, Object parametro6) {
        executa(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5, parametro6});
    }

    public void executa(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4, Object parametro5) {
        executa(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4, parametro5});
    }

    public void executa(String procedure, Object parametro1, Object parametro2, Object parametro3, Object parametro4) {
        executa(procedure, new Object[]{parametro1, parametro2, parametro3, parametro4});
    }

    public void executa(String procedure, Object parametro1, Object parametro2, Object parametro3) {
        executa(procedure, new Object[]{parametro1, parametro2, parametro3});
    }

    public void executa(String procedure, Object parametro1, Object parametro2) {
        executa(procedure, new Object[]{parametro1, parametro2});
    }

    public void executa(String procedure, Object parametro1) {
        executa(procedure, new Object[]{parametro1});
    }

    public void executa(String procedure) {
        executa(procedure, new Object[]{});
    }

    /**
     * Builds the JDBC call escape with one comma-separated placeholder per argument, using only
     * the argument count. For example, ACADEMICO.SP_OK with three arguments gives {call
     * ACADEMICO.SP_OK(?,?,?)}, and with none it gives {call ACADEMICO.SP_OK()}.
     */
    private String montaStringExec(String procedure, List<Object> params) {
        StringBuilder execStr = new StringBuilder("{call ").append(procedure).append("(");

        for (Iterator<Object> i = params.iterator(); i.hasNext();) {
            // The value is not needed here. next is called only to advance, so that hasNext can
            // decide whether a comma follows.
            i.next();
            execStr.append("?");

            if (i.hasNext()) {
                execStr.append(",");
            }
        }

        execStr.append(")}");
        return execStr.toString();
    }

    /**
     * Copies the varargs array into a new list. A null array yields an empty list, which leads to
     * a call with no placeholders.
     */
    private List<Object> parametrosToList(Object[] p) {
        List listaPar = new ArrayList();

        if (p != null) {
            for (int i = 0; i < p.length; i++) {
                listaPar.add(p[i]);
            }
            return listaPar;
        } else {
            return listaPar;
        }
    }

    /**
     * Reads the result set to its end and turns each row into a DataMap keyed by column label. A
     * column alias in the procedure's SELECT therefore becomes the key. Columns are read from
     * index 1 because JDBC indexes are 1-based.
     */
    private List<DataMap> resultSetParaList(ResultSet rs) throws SQLException {
        List<DataMap> retorno = new ArrayList<DataMap>();

        ResultSetMetaData mData = rs.getMetaData();
        int columnCount = mData.getColumnCount();
        while (rs.next()) {
            DataMap registro = new DataMap();
            for (int i = 1; i <= columnCount; i++) {
                registro.put(mData.getColumnLabel(i), rs.getObject(i));
            }
            retorno.add(registro);
        }
        return retorno;
    }

    /**
     * Binds each argument at JDBC index i+1 by its runtime type. Strings and Characters are bound
     * as strings. A java.util.Date, or any subclass of it, is bound as a java.sql.Date built from
     * its millisecond value. Integer, Long, Short, Byte, Double and BigDecimal are bound as
     * BigDecimal.
     */
    private void adicionaParamsNoStatement(CallableStatement stmt, List<Object> paramList) throws SQLException {
        for (int i = 0; i < paramList.size(); i++) {
            Object p = paramList.get(i);
            if (p == null) {
                // A null argument carries no type, so it is sent as a null string through
                // setString.
                stmt.setString(i + 1, null);
            } else {
                if (p instanceof java.lang.String) {
                    stmt.setString(i + 1, paramList.get(i) != null ? (String) paramList.get(i) : null);
                }
                if (p instanceof java.util.Date) {
                    stmt.setDate(i + 1, paramList.get(i) != null ? new java.sql.Date(((java.util.Date) p).getTime()) : null);
                }
                if (p instanceof java.lang.Integer) {
                    stmt.setBigDecimal(i + 1, paramList.get(i) != null ? new BigDecimal((Integer) paramList.get(i)) : null);
                }
                if (p instanceof java.lang.Double) {
                    // new BigDecimal(double) keeps the exact binary value. For example, 0.1 is
                    // bound as 0.1000000000000000055511151231257827021181583404541015625.
                    stmt.setBigDecimal(i + 1, paramList.get(i) != null ? new BigDecimal((Double) paramList.get(i)) : null);
                }
                if (p instanceof java.math.BigDecimal) {
                    stmt.setBigDecimal(i + 1, paramList.get(i) != null ? (BigDecimal) paramList.get(i) : null);
                }
                if (p instanceof java.lang.Long) {
                    stmt.setBigDecimal(i + 1, paramList.get(i) != null ? new BigDecimal((Long) paramList.get(i)) : null);
                }
                //java.lang.Float não implementado
                if (p instanceof java.lang.Short) {
                    // Short and Byte unbox and widen to int, so they go through the same
                    // BigDecimal(int) constructor as Integer.
                    stmt.setBigDecimal(i + 1, paramList.get(i) != null ? new BigDecimal((Short) paramList.get(i)) : null);
                }
                if (p instanceof java.lang.Byte) {
                    stmt.setBigDecimal(i + 1, paramList.get(i) != null ? new BigDecimal((Byte) paramList.get(i)) : null);
                }
                if (p instanceof java.lang.Character) {
                    stmt.setString(i + 1, paramList.get(i) != null ? ((Character) paramList.get(i)).toString() : null);
                }
            }
        }
    }
}
